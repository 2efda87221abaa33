package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * queryDeviceWork takes the authorization second and uploadDeviceWork takes it first. Both are
 * Strings, so a swap still compiles.
 */
public interface DeviceWorkContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface DeviceWorkView extends IView {
        /**
         * 显示设备工作参数, 失败时为 null
         */
        void showDeviceWorkParams(DeviceWorkParamsEntity entity);
    }

    /**
     * Both calls return a raw BaseEntity; the presenter parses the data itself.
     */
    interface DeviceWorkModel extends IModel {
        /**
         * 查询设备工作参数
         */
        Observable<BaseEntity> queryDeviceWork(String applyCode, String authorization);

        /**
         * 上传设备工作参数
         */
        Observable<BaseEntity> uploadDeviceWork(String authorization, RequestBody requestBody);
    }
}
