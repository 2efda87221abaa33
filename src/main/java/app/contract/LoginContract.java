/*
 * Declares a login request and its two view outcomes: a boolean result and an error message
 * string.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：LoginContract
 * 包名：contract
 * 描述：登录契约
 * ============================================================
 */
public interface LoginContract {
    interface View2 extends IView {
        void onLoginResult(boolean result);
        void showLoginError(String errorMessage);
    }

    interface Model extends IModel {
        /**
         * Takes a phone and a code rather than a password, unlike the login in AppUpdateContract,
         * and emits a LoginEntity inside BaseEntity.
         */
        Observable<BaseEntity<LoginEntity>>login(String phone, String code);
    }
}
