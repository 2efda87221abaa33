/*
 * Pairs one screen's view callbacks with the server calls its model makes; the model returns
 * RxJava Observables, and the results and failures come back to the screen through the View2
 * methods.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * The "more" tab: profile, points, sign-in and head image upload. MoreViewFactory names the view
 * View2; everything else names it AlibabaConfigView.
 */
public interface AlibabaConfigContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View2 extends IView {
        void onPermissionsGranted();

        void setPermissionRequired(boolean required);

        void showErrorMessage(String data);

        /**
         * Lets the caller request runtime permissions through the screen's own RxPermissions
         * instance.
         */
        RxPermissions getRxPermissions();

        void onLoadComplete();

        void onDataLoaded(String data);

        /**
         * 上传进度
         */
        void onCountUpdated(int countProgress);

        /**
         * 积分, -1 为获取失败
         */
        void onStatusChanged(int integral);

        void hideLoading2();

        void showToast(String data);

        void onRefresh();
    }

    /**
     * Adds nothing, so any AlibabaConfigView can be used wherever View2 is expected.
     */
    interface AlibabaConfigView extends View2 {
    }

    /**
     * Only getAlibabaConfig has a typed result; the other calls return a raw BaseEntity whose data
     * the caller has to read itself.
     */
    interface AlibabaConfigModel extends IModel {
        Observable<BaseEntity> getAppVersion();

        Observable<BaseEntity> getUserInfo();

        Observable<BaseEntity> getServerTime();

        /**
         * 获取阿里云OSS配置
         */
        Observable<AlibabaConfigEntity> getAlibabaConfig();

        Observable<BaseEntity> getAccessToken();

        Observable<BaseEntity> saveAlibabaConfig(String bucketName, String storeName);
    }
}
