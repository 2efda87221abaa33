/*
 * Logs a user in through the model. On a success response it writes the account, password, profile
 * fields, login token and login time to the default PreferenceStore, then tells the view the
 * result. The request runs on io, with the loading indicator shown on the main thread and hidden
 * in doFinally. It is bound to the view lifecycle. A non-1 code reports false plus the server
 * message; an exception reports false and passes the throwable to the RxErrorHandler.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.contract.LoginContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Unlike the field-injected presenters, this one takes all dependencies through its constructor.
 * The fields are private and already set before any method can run.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {

    private RxErrorHandler errorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View2 rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Both helpers toggle the view's loading indicator. The Disposable parameter exists only to
     * fit doOnSubscribe.
     */
    private void showLoadingForLogin(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForLogin() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * account and password are final because the anonymous subscriber captures them to cache them
     * after a successful login.
     */
    public void login(final Context context, final String account, final String password) {
        mModel.login(account, password).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingForLogin(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForLogin())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LoginEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<LoginEntity> loginEntityBaseEntity) {
                        if (loginEntityBaseEntity.getCode() == 1) {
                            // The profile is read from the response only after code 1 is
                            // confirmed.
                            LoginEntity.UserInfoBean model = loginEntityBaseEntity.getData().getUserInfo();
                            //保存登录信息
                            Map<String, Object> cache = new HashMap<>();
                            cache.put("account", account);
                            cache.put("password", password);
                            // Concatenating with "" stores the numeric id as a string.
                            cache.put("userId", "" + model.getId());
                            // TextUtils.isEmpty treats null and "" alike, so each profile name and
                            // id key stores "" instead of null.
                            cache.put("userName", TextUtils.isEmpty(model.getName()) ? "" : model.getName());
                            cache.put("nickName", TextUtils.isEmpty(model.getNickname()) ? "" : model.getNickname());
                            cache.put("proName", TextUtils.isEmpty(model.getProvinceName()) ? "" : model.getProvinceName());
                            cache.put("cityName", TextUtils.isEmpty(model.getCityName()) ? "" : model.getCityName());
                            cache.put("countyName", TextUtils.isEmpty(model.getCountyName()) ? "" : model.getCountyName());
                            cache.put("proId", TextUtils.isEmpty(model.getProvinceId()) ? "" : model.getProvinceId());
                            cache.put("cityId", TextUtils.isEmpty(model.getCityId()) ? "" : model.getCityId());
                            cache.put("countyId", TextUtils.isEmpty(model.getCountyId()) ? "" : model.getCountyId());
                            // The token is stored exactly as returned, with no empty check.
                            cache.put("loginToken", loginEntityBaseEntity.getData().getLoginToken());
                            // Login time is stored as epoch milliseconds, a Long.
                            cache.put("lastLoginTime", System.currentTimeMillis());
                            cache.put("integral", !TextUtils.isEmpty("" + model.getIntegral()) ? model.getIntegral() : 0);
                            cache.put("jim_password", TextUtils.isEmpty(model.getMessagePassWord()) ? "" : model.getMessagePassWord());
                            cache.put("head_img_url", !TextUtils.isEmpty(model.getImgUrl()) ? model.getImgUrl() : "");
                            // putAll writes every key in one call before onLoginResult(true), so
                            // the view can read the saved values as soon as it reacts.
                            PreferenceStore.getDefault(context).putAll(cache);
                            mRootView.onLoginResult(true);
                        } else {
                            // A failure code reports false first, then shows the server message
                            // through the login-specific error method.
                            mRootView.onLoginResult(false);
                            mRootView.showLoginError("" + loginEntityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Exceptions report false but call no message method here. The text shown
                        // is left to the RxErrorHandler reached through super.onError.
                        mRootView.onLoginResult(false);
                        super.onError(t);
                    }
                });

    }

    /**
     * Base cleanup first, then the constructor-supplied helpers are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
