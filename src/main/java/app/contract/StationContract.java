/*
 * Loads station data a page at a time for a pond_id, progeny_no and source_name. It also fetches
 * station source and detail, and saves a new source_name for an id. The view hears back through
 * one callback that carries a result, a message and a flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;

import io.reactivex.Observable;

public interface StationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void showStationResult(int result, String msg, boolean flag);
    }

    interface Model extends IModel {
        /**
         * 渔池列表
         */
        Observable<BaseEntity> loadStationData(String pond_id, int page, String progeny_no, String source_name);

        /**
         * 基站数据
         */
        Observable<BaseEntity<BaseStationSourceEntity>> loadStationSource(String id);

        /**
         * 基站详情
         */
        Observable<BaseEntity> loadStationDetail(String progeny_id);

        /**
         * 编辑渔池
         */
        Observable<BaseEntity> saveStation(String id, String source_name);
    }
}
