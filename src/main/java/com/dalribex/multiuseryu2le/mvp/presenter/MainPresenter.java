/*
 * Drives the main screen's network and permission actions: checking for an app update, logging in,
 * submitting device details and requesting the phone-state permission. Each network method takes
 * an Observable from the contract model and runs the request on the IO scheduler. It delivers
 * results on the main thread and binds the subscription to the view's lifecycle, so a destroyed
 * screen gets no callbacks. Results reach the view as plain callbacks, such as an update entity or
 * null, or a login success flag. A successful login also writes the user's details into the
 * default PreferenceStore before the view is told.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.contract.AppUpdateContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Scoped to one activity; the four collaborators arrive through the constructor and are held until
 * onDestroy releases them.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<AppUpdateContract.Model, AppUpdateContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public MainPresenter(AppUpdateContract.Model model, AppUpdateContract.View2 rootView
            , RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Lets the base presenter tear down first, then drops the collaborator references. No request
     * method should run after this, since each one passes errorHandler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Ends with exactly one showAppUpdate call: the data when the server code is 1, null for any
     * other code, and null again after an error once the retries are spent. The context argument
     * is not used.
     */
    public void checkAppUpdate(Context context){
        // The first subscribeOn puts the model request on IO, and the second, placed below
        // doOnSubscribe, makes that hook run on the main thread. RetryWithDelay(2, 10)
        // resubscribes up to two more times, ten seconds apart. Because retryWhen sits above
        // doOnSubscribe, the start hook fires once, not once per attempt.
        mModel
                .getAppUpdate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 10))//遇到错误时重试
                .doOnSubscribe(disposable -> onCheckUpdateStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCheckUpdateEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的生命周期来管理 CompositeDisposable
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AppUpdateEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<AppUpdateEntity> baseEntity) {
                        // Code 1 is the only success value; any other code is handled as no
                        // update.
                        if (baseEntity.getCode() == 1) {
                            mRootView.showAppUpdate(baseEntity.getData());
                        } else {
                            mRootView.showAppUpdate(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base ErrorHandleSubscriber hands the error to the shared
                        // RxErrorHandler before the view is told there is no update.
                        super.onError(t);
                        mRootView.showAppUpdate(null);
                    }
                });
    }

    /**
     * Empty start and end hooks for the update check, called from doOnSubscribe and doFinally.
     */
    private static void onCheckUpdateStart(Disposable disposable) throws Exception {
    }

    private static void onCheckUpdateEnd() throws Exception {
    }

    /**
     * Sends the credentials and reports a single boolean to the view. RetryWithDelay(0, 2) allows
     * no retries, so a failed request goes straight to onError and onLoginResult(false).
     */
    public void login(Context context, String account, String password){
        mModel.login(account,password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> onLoginStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoginEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的生命周期来管理 CompositeDisposable
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LoginEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<LoginEntity> baseEntity) {
                        // The profile is stored only on code 1. Text fields that are null or empty
                        // are stored as empty strings. The user id is stored as its string form,
                        // and lastLoginTime as the current epoch milliseconds.
                        if (baseEntity.getCode() == 1) {
                            LoginEntity.UserInfoBean userInfoBean = baseEntity.getData().getUserInfo();
                            Map<String, Object> userDetailMaps = new HashMap<>();
                            userDetailMaps.put("account", account);
                            userDetailMaps.put("password", password);
                            userDetailMaps.put("userId", userInfoBean.getId()+"");
                            userDetailMaps.put("userName", TextUtils.isEmpty(userInfoBean.getName()) ? "" : userInfoBean.getName());
                            userDetailMaps.put("nickName", TextUtils.isEmpty(userInfoBean.getNickname()) ? "" : userInfoBean.getNickname());
                            userDetailMaps.put("proName", TextUtils.isEmpty(userInfoBean.getProvinceName()) ? "" : userInfoBean.getProvinceName());
                            userDetailMaps.put("cityName", TextUtils.isEmpty(userInfoBean.getCityName()) ? "" : userInfoBean.getCityName());
                            userDetailMaps.put("countyName", TextUtils.isEmpty(userInfoBean.getCountyName()) ? "" : userInfoBean.getCountyName());
                            userDetailMaps.put("proId", TextUtils.isEmpty(userInfoBean.getProvinceId()) ? "" : userInfoBean.getProvinceId());
                            userDetailMaps.put("cityId", TextUtils.isEmpty(userInfoBean.getCityId()) ? "" : userInfoBean.getCityId());
                            userDetailMaps.put("countyId", TextUtils.isEmpty(userInfoBean.getCountyId()) ? "" : userInfoBean.getCountyId());
                            userDetailMaps.put("loginToken", baseEntity.getData().getLoginToken());
                            userDetailMaps.put("lastLoginTime", System.currentTimeMillis());
                            userDetailMaps.put("integral", TextUtils.isEmpty(userInfoBean.getIntegral()+"") ? 0 : userInfoBean.getIntegral());
                            userDetailMaps.put("jim_password", TextUtils.isEmpty(userInfoBean.getMessagePassWord()) ? "" : userInfoBean.getMessagePassWord());
                            userDetailMaps.put("head_img_url", TextUtils.isEmpty(userInfoBean.getImgUrl()) ? "" : userInfoBean.getImgUrl());
                            // One putAll writes every key together, and these key names are the
                            // ones under which the values can be read back from the default
                            // PreferenceStore.
                            PreferenceStore.getDefault(context).putAll(userDetailMaps);
                        }
                        // Runs on both branches after the write, so the view sees true only once
                        // the profile has been stored.
                        mRootView.onLoginResult(baseEntity.getCode() == 1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoginResult(false);
                    }
                });
    }

    private static void onLoginStart(Disposable disposable) throws Exception {
    }

    private static void onLoginEnd() throws Exception {
    }

    /**
     * Asks for the phone-state permission through the view's permission helper. Only a grant leads
     * on to onUpdateChecked, while a plain denial and a permanent denial both show the same
     * failure message.
     */
    public void checkPhoneStatePermission(Context context) {
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.onUpdateChecked();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getPermissions(), errorHandler);
    }

    /**
     * Submits the three device values, retrying up to three times ten seconds apart. The response
     * is not passed to the view on success or failure.
     */
    public void requestDeviceInfo(String faceDepartId, String lauchType, String lockName) {
        mModel.submitAppUpdate(faceDepartId, lauchType, lockName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 10))//遇到错误时重试
                .doOnSubscribe(disposable -> onRequestDeviceInfoStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestDeviceInfoEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Activity 的生命周期来管理 CompositeDisposable
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        baseEntity.getCode();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }
    private static void onRequestDeviceInfoStart(Disposable disposable) throws Exception {

    }
    private static void onRequestDeviceInfoEnd() throws Exception {

    }
}
