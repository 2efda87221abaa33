package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;

import io.reactivex.Observable;

public interface BaseStationContract2 {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface BaseStationView extends IView {
        /**
         * status 为发起的操作, success 为 false 时 message 为 null
         */
        void onBaseStationOperated(int status, String message, boolean success);
    }

    /**
     * Every call takes the user token first. Only getBaseStationSource has a typed body.
     */
    interface BaseStationModel2 extends IModel {
        Observable<BaseEntity> queryBaseStation(String userToken);

        /**
         * 获取基站来源列表
         */
        Observable<BaseEntity<BaseStationSourceEntity>> getBaseStationSource(String userToken);

        /**
         * relationStatus is the only non-String argument in this contract, and is passed as an
         * int.
         */
        Observable<BaseEntity> addBaseStation(String userToken, int relationStatus, String phone, String deviceOldNmaes);

        Observable<BaseEntity> updateBaseStation(String userToken, String name);
    }

    /**
     * The name the model class implements; the presenter and the binding module use BaseStationModel2.
     */
    interface Model extends BaseStationModel2 {
    }
}
