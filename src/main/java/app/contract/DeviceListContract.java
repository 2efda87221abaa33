/*
 * Declares a device list screen. getDeviceList filters by a device name and emits a
 * DeviceOriginalEntity whose DeviceListBean items reach showDeviceList. submitDevice sends a
 * device name, an sn and two manufacturer user fields.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * ============================================================
 * 类名：DeviceListContract
 * 包名：contract
 * 描述：设备列表契约
 * ============================================================
 */
public interface DeviceListContract {
    interface View2 extends IView {
        RxPermissions getPermissions();
        void showDeviceList(List<DeviceOriginalEntity.DeviceListBean> list);
        void onDeviceSelected();
    }
    interface Model extends IModel {
        Observable<BaseEntity<DeviceOriginalEntity>>getDeviceList(String deviceName);
        /**
         * Takes four Strings in a fixed order, so swapping the two manufacturer fields still
         * compiles.
         */
        Observable<BaseEntity>submitDevice(String deviceName,String sn,String manufacturerUserName,String manufacturerUserId);
    }
}
