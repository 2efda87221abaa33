/*
 * Loads ponds for a device_no and id, and loads a pond detail. loadPondList returns a plain
 * BaseEntity, so its payload must be turned into HomeDataEntity.PondDataEntity items before
 * showPondList. That callback also receives a flag saying whether the call was a refresh.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface PondInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void setPondLoading(boolean isLoading);

        void showPondList(boolean isRefresh,List<HomeDataEntity.PondDataEntity> dataBeans);
    }

    interface Model extends IModel {

        /**
         * 查询水塘列表
         */
        Observable<BaseEntity> loadPondList(String device_no, String id);

        /**
         * 查询水塘详情
         */
        Observable<BaseEntity<PondInfoEntity>> loadPondDetail();
    }
}
