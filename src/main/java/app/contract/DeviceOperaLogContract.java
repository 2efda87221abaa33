/*
 * Declares a device screen's two server calls, the operation log and the live-play device info,
 * and the view callbacks that receive each result with a success flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceOperaLogEntity;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceOperaLogContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface DeviceOperaLogView extends IView {
        /**
         * 设备操作记录, 失败时 success 为 false, list 为 null
         */
        void getDeviceOperaLogResult(boolean success, List<EZThrowerDeviceOperaLogEntity> list);

        /**
         * 直播设备信息, 失败时 success 为 false, entity 为 null
         */
        void getRealPlayDeviceInfoResult(boolean success, EZThrowerDeviceInfoEntity entity);
    }

    interface DeviceOperaLogModel extends IModel {
        /**
         * Pages by currentPage, passed as a String; the log entries come back as a list inside
         * BaseEntity.
         */
        Observable<BaseEntity<List<EZThrowerDeviceOperaLogEntity>>> getDeviceOperaLog(String deviceSerial, String currentPage);

        /**
         * Takes only the device serial; the result is a single EZThrowerDeviceInfoEntity, not a
         * list.
         */
        Observable<BaseEntity<EZThrowerDeviceInfoEntity>> getRealPlayDeviceInfo(String deviceSerial);
    }
}
