/*
 * Connects an ads-device list to its data calls. The model fetches devices wrapped in BaseData,
 * and it binds a new device by ads_no, name, type and image. The view shows the list or an empty
 * state, and it can be asked to reload.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface AdsDeviceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showAdsDevices(List<AdsDeviceEntity> adsDeviceEntities);

        void showDeviceEmpty();

        /**
         * Exposes the view's RxPermissions instance for runtime permission requests.
         */
        RxPermissions getDevicePermissions();

        void refreshDevices();
    }

    interface Model extends IModel {

        Observable<BaseEntity<BaseData<AdsDeviceEntity>>> loadAdsDevices();

        Observable<BaseEntity> bindAdsDevice(String ads_no,String ads_name,String ads_type,String image);
    }
}
