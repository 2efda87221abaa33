/*
 * Declares reading and uploading an oxygen time setting for a device; it is shown through
 * OxygenTimeEntity, and the save result comes back as a boolean.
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
 * 类名：OxygenTimeContract
 * 包名：contract
 * 描述：供氧时间契约
 * ============================================================
 */
public interface OxygenTimeContract {
    interface View2 extends IView{
        void showOxygenTime(DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity);
        void onOxygenSaved(boolean success);
    }
    interface Model extends IModel{
        Observable<BaseEntity>getOxygenTime(String deviceValue,String deviceJson);
        /**
         * The upload takes deviceJson as a RequestBody while the read call takes it as a String,
         * so the two are built differently.
         */
        Observable<BaseEntity>uploadOxygenTime(String deviceValue,RequestBody deviceJson);
    }
}
