/*
 * Declares the calls for fetching a video access token and renaming a device channel, with view
 * callbacks for the token, the tip dialog and a successful rename.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;

import io.reactivex.Observable;

public interface VideoTokenContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface VideoTokenView extends IView {
        /**
         * 萤石 accessToken, 失败时为 null
         */
        void getVideoTokenNewResult(EZVideoEntity entity);

        void showQMUITipDialog(boolean show, String msg);

        /**
         * 修改通道名称成功
         */
        void updateDeviceChannelNameSuccessed();
    }

    /**
     * updateDeviceChannelName takes the device serial, the channel number and the new name, in
     * that order, and returns a raw BaseEntity.
     */
    interface VideoTokenModel extends IModel {
        /**
         * 获取萤石 accessToken
         */
        Observable<BaseEntity<EZVideoEntity>> getVideoToken();

        /**
         * 修改通道名称
         */
        Observable<BaseEntity> updateDeviceChannelName(String deviceSerial, String channelNo, String name);
    }
}
