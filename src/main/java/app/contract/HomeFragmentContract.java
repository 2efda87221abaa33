/*
 * Loads home data keyed by device_num for a fragment. loadHomeOriginalData returns a typed
 * HomeOriginalParentEntiy. The pond, source and tip calls return a plain BaseEntity, so the caller
 * must read their payloads itself. The view shows the list, and a message with a code.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;

import io.reactivex.Observable;

import java.util.List;

public interface HomeFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showHomeList(List<HomeDataEntity> data);

        void showHomeStatus(String msg, int code);
    }

    interface Model extends IModel {
        Observable<BaseEntity<HomeOriginalParentEntiy>> loadHomeOriginalData(String device_num);

        /**
         * 水塘信息
         */
        Observable<BaseEntity> loadPondInfo(String device_num);

        /**
         * 源头信息
         */
        Observable<BaseEntity> loadOriginalDetail(String device_num);

        Observable<BaseEntity> loadHomeTips(String device_num);
    }
}
