/*
 * Declares reading and uploading device work parameters; the read result is shown through a
 * KBEntity and the upload outcome as a boolean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * ============================================================
 * 类名：DeviceWorkParamsContract
 * 包名：contract
 * 描述：设备工作参数契约
 * ============================================================
 */
public interface DeviceWorkParamsContract {
    interface View2 extends IView {
        void onParamsSaved(boolean success);
        void showKbParams(DeviceWorkParamsEntity.KBEntity kbEntity);
    }

    interface Model extends IModel {
        Observable<BaseEntity>getWorkParams(String deviceCode,String deviceValue);
        /**
         * The key payload is an OkHttp RequestBody, not a String, so it has to be built with a
         * media type before the call.
         */
        Observable<BaseEntity>uploadWorkParams(String deviceJson,RequestBody keyJson);
    }
}
