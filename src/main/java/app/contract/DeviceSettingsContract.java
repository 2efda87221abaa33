/*
 * Pairs a timing-list view with device calls. loadDeviceInfo returns a String payload for a uid
 * and device_type. saveDeviceSettings writes a screen's name and voice options for a user and
 * ads_no.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchTimingEntity;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceSettingsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {

        void showTimingList(List<WirelessSwitchTimingEntity> switchTimingEntities);

        /**
         * Reports the outcome of a timing request as a success flag plus a code.
         */
        void showTimingResult(boolean isSuccess, int code);
    }

    interface Model extends IModel {
        Observable<BaseEntity<String>> loadDeviceInfo(String uid, String device_type);
        Observable<BaseEntity> saveDeviceSettings(String user_id,String ads_no,String screen_no,String
                name,String voice_on,String voice_content,String voice_rate);
    }
}
