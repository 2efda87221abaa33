/*
 * Declares the camera-list screen's result callback, its tip dialog and two server calls, one
 * taking an authorization value and one returning every camera.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import org.json.JSONArray;

public interface CameraInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CameraInfoView extends IView {
        /**
         * 摄像头列表, 失败时为 null
         */
        void getCameraInfoListResult(JSONArray cameraInfoList);

        void showQMUITipDialog(boolean show, String msg);
    }

    /**
     * Both calls wrap the camera list as a JSONArray inside BaseEntity, the same JSONArray type
     * the view's result callback receives.
     */
    interface CameraInfoModel extends IModel {
        /**
         * 按设备名查询摄像头
         */
        Observable<BaseEntity<JSONArray>> loadCameraInfoList(String authorization);

        /**
         * 查询全部摄像头
         */
        Observable<BaseEntity<JSONArray>> loadAllCameraInfo();
    }
}
