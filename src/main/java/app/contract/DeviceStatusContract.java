/*
 * Declares one device status request keyed by a device id, whose raw BaseEntity response maps to a
 * single boolean success callback on the view.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：DeviceStatusContract
 * 包名：contract
 * 描述：设备状态监控契约
 */
public interface DeviceStatusContract {
    interface View2 extends IView{
        void onDeviceStatusChanged(boolean success);
    }
    interface Model extends IModel{
        Observable<BaseEntity> requestDeviceStatus(String deviceId);
    }
}
