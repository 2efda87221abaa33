/*
 * Sends an SMS verification code to a phone and checks a code the user enters. checkVerifyCode
 * takes only the code and no phone number. The view enables or disables its next step and shows
 * error messages.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

public interface PasswordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void setNextEnabled(boolean enabled);

        void showError(String message);
    }

    interface Model extends IModel {
        /**
         * 获取短信验证码
         *
         * @param phone              接收罚单通知的手机
         */
        Observable<BaseEntity> sendVerifyCode(String phone);

        /**
         * 校验短信验证码
         *
         * @param code               短信验证码
         */
        Observable<BaseEntity> checkVerifyCode(String code);
    }
}
