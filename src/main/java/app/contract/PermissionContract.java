/*
 * Combines a runtime permission flow with account binding. The view supplies RxPermissions and is
 * told whether permission was granted or denied. It also shows a url, an avatar and a count, and
 * it can close itself. The model binds an account with a real name and loads the config entity.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface PermissionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        RxPermissions getPermissions();

        void onPermissionGranted();

        /**
         * 权限获取失败时的异常处理
         */
        void onPermissionDenied();

        void showUrl(String url);

        void showAvatar(String avatar);

        void showCount(int count);

        void finishPage();
    }

    interface Model extends IModel {
        /**
         * 绑定支付宝
         */
        Observable<BaseEntity> bindAccount(String account, String real_name);

        Observable<AlibabaConfigEntity> loadAlibabaConfig();


    }
}
