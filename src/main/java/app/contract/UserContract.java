/*
 * Covers sign-in and account calls. The model fetches a user token, sends a code to a phone,
 * submits the phone and code pair, updates user info by id, and resets a password. Each call
 * returns an Observable of BaseEntity with a String payload. The view toggles its button and shows
 * register, login and bind results, a code string and a token.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

/****
 * contract存放View 和 Model接口,View需要实现给予Presenter调用的接口,而Model层则是数据管理中心.
 */
public interface UserContract {
    /******************************************************登录数据接口*******************************************************/
    interface View2 extends IView {
        /**
         * 设置button样式
         */
        void setButtonEnabled(boolean enabled);

        /**
         * 显示运行注册返回的数据
         */
        void showRegisterResult(boolean show, String phone);

        /**
         * 显示及那里用户账户信息
          */
        void showLoginResult(boolean show, String account, String smsKey);

        /**
         * 显示验证码
         */
        void showCode(String showCodeStr);

        void showBindResult(boolean show, String msg);

        /**
         * Receives a token as a plain String.
         */
        void showUserToken(String token);
    }

    interface Model extends IModel {


        /**
         * 获取用户认证内容
         */
        Observable<BaseEntity<String>> fetchUserToken(String token);

        /**
         * 发送验证码
         */
        Observable<BaseEntity<String>> sendCode(String phone);

        /**
         * 登录
         */
        Observable<BaseEntity<String>> submitPair(String phone, String code);

        /**
         * Takes the whole UserInfo object instead of separate fields.
         */
        Observable<BaseEntity<String>> updateUserInfo(String id, UserInfo userInfo);

        /**
         * 重置密码
         */
        Observable<BaseEntity<String>> resetPassword(String app_id, String refer_app_id);
    }

}
