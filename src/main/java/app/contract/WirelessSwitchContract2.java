/*
 * Pairs a feeder screen's callbacks with the model's server calls; every model call is keyed by a
 * device number except getThrowVideo, which takes an id, and getVideoToken, which takes none.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import io.reactivex.Observable;

/**
 * Feeders (throwers) of a pond: list, channel switching, deletion and the pond's camera.
 */
public interface WirelessSwitchContract2 {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface WirelessSwitchView extends IView {
        /**
         * 通道状态变化, state 为 null 时表示操作失败
         */
        void onChannelChanged(String state, int position);

        void setLoading2(boolean loading);

        /**
         * 投饵机列表, 失败时为 null
         */
        void getWirelessSwitchPResult(WirelessSwitchPParentEntity result);

        /**
         * 投饵机摄像头, 失败时为 null
         */
        void getThrowVideoResult(ThrowVideoEntity result);

        /**
         * 萤石 accessToken, 失败时为 null
         */
        void getVideoTokenNewResult(EZVideoEntity result);

        void showQMUITipDialog(boolean succeed, String message);
    }

    /**
     * getWirelessSwitchP and getWirelessSwitchParent take the same device number but return
     * different entities, WirelessSwitchPParentEntity and WirelessSwitchParentEntity.
     */
    interface WirelessSwitchModel2 extends IModel {
        Observable<BaseEntity<WirelessSwitchPParentEntity>> getWirelessSwitchP(String deviceNo);

        Observable<BaseEntity<WirelessSwitchParentEntity>> getWirelessSwitchParent(String deviceNo);

        /**
         * 查询设备状态
         */
        Observable<BaseEntity> queryDeviceStatus(String deviceNo);

        /**
         * Switching on and off are separate calls with the same device-number argument, each
         * returning a raw BaseEntity.
         */
        Observable<BaseEntity> switchWirelessOn(String deviceNo);

        Observable<BaseEntity> switchWirelessOff(String deviceNo);

        Observable<BaseEntity<ThrowVideoEntity>> getThrowVideo(String id);

        /**
         * Same signature as the token call in the video-token contract; its result type matches
         * the view's getVideoTokenNewResult.
         */
        Observable<BaseEntity<EZVideoEntity>> getVideoToken();

        Observable<BaseEntity> deleteWirelessSwitch(String deviceNo);

        /**
         * 修改投饵机设置, 三个参数按位置传给接口
         */
        Observable<BaseEntity> updateWirelessSwitch(String deviceNo, String fTime, String bTime);
    }
}
