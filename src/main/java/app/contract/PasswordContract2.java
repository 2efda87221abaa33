/*
 * Declares a password change that sends the old and the new password as Strings and reports one
 * boolean result to the view.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

/**
 * ============================================================
 * 类名：PasswordContract2
 * 包名：contract
 * 描述：修改密码界面的控制
 * 功能：修改密码界面ui
 * ============================================================
 */
public interface PasswordContract2 {
    interface View2 extends IView {
        void onPasswordChanged(boolean result);
    }
    interface Model extends IModel {
        Observable<BaseEntity>submitPassword(String pwdOld, String pwdNew);
    }
}
