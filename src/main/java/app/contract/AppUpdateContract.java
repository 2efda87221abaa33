/*
 * Combines update checking, an update submit call and login in one contract. The Model returns
 * Observables for the latest AppUpdateEntity, for a submit that takes a file name and user data,
 * and for a phone-and-password login. View2 offers step callbacks such as onSplashDone and
 * onUpdateChecked.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：AppUpdateContract
 * 包名：contract
 * 描述：app更新接口
 * 功能：app更新界面ui
 * ============================================================
 */
public interface AppUpdateContract {
    interface View2 extends IView {
        void onSplashDone();
        void onUpdateChecked();
        void onLoginResult(boolean isSuccess);
        void onPermissionDenied();
        /**
         * Exposes the view's own RxPermissions instance, so permission requests go through it.
         */
        RxPermissions getPermissions();
        void showAppUpdate(AppUpdateEntity appUpdateEntity);
    }

    interface Model extends IModel {
        Observable<BaseEntity<AppUpdateEntity>>getAppUpdate();
        Observable<BaseEntity>submitAppUpdate(String fileName,String userJson, String userPhone);
        Observable<BaseEntity<LoginEntity>>login(String userPhone, String userPassword);
    }
}
