/*
 * Declares the rename screen's one server call and the callbacks for its success and its tip
 * dialog.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface ModifyDeviceNameContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ModifyDeviceNameView extends IView {
        /**
         * 修改摄像头名称成功
         */
        void modifyVideoDeviceNameResultSuccessed();

        void showQMUITipDialog(boolean show, String msg);
    }

    /**
     * The result comes as BaseEntity<String>; both arguments are plain strings, device number
     * first.
     */
    interface Model extends IModel {
        /**
         * 修改设备名称
         */
        Observable<BaseEntity<String>> modifyDeviceName(String deviceNo, String deviceName);
    }
}
