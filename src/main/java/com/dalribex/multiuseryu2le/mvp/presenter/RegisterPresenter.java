/*
 * Drives the account screens: each public method sends one request through the injected model,
 * shows a loading indicator while it runs and reports the outcome to the view. Every chain has the
 * same shape: the request is subscribed on an IO thread, the doOnSubscribe hook runs on the main
 * thread because of the later subscribeOn(mainThread), and results are observed on the main
 * thread. A response counts as success only when its code is 1. Any other code and any error both
 * take the view's failure path, and errors are also passed on to the shared RxErrorHandler.
 * Successful calls save the account or password in PreferenceStore, and onDestroy clears the held
 * references.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.UserContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.UserInfo;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

/**
 * 注册界面代理类
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<UserContract.Model, UserContract.View2> {
    //用于管理activity
    private AppManager appManager;
    /**
     * Injected through the constructor; the error handler backs every subscriber, and the
     * application supplies the context used for PreferenceStore.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;

    /**
     * Dagger builds this presenter with constructor injection, so every field is set before any
     * request method can run.
     */
    @Inject
    public RegisterPresenter(UserContract.Model model,
            UserContract.View2 rootView,
            RxErrorHandler handler,
            Application application,
            ImageLoader imageLoader,
            AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Requests through fetchUserToken for the given phone and hands the view the response message,
     * not its data, when the code is 1. For example, a reply with code 1 and message m calls
     * showCode(m), while any other code or an error calls showCode(null), so the view must accept
     * null.
     */
    public void requestCode(String phone) {
        mModel
                .fetchUserToken(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//如遇网络异常重试
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) that follows,
                    // so the view can be touched here.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(
                        AndroidSchedulers
                                .mainThread())//切换主线程
                .doFinally(() -> {
                    // doFinally fires after success, error or disposal, so the indicator is hidden
                    // even when the lifecycle binding cancels the request.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用rxlifecycle,当presenter销毁时结束请求
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showCode(entity.getMessage());
                        } else {
                            mRootView.showCode(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is told of the failure before the parent subscriber forwards
                        // the error to the RxErrorHandler.
                        mRootView.showCode(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the account through the model's sendCode; on code 1 the account is saved under
     * "account" and the view gets success, the account and the response data.
     */
    public void checkAccount(final String account) {
        mModel
                .sendCode(account)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//如遇网络异常重试
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(
                        AndroidSchedulers
                                .mainThread())//切换主线程
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用rxlifecycle,当presenter销毁时结束请求
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getCode() == 1) {
                            PreferenceStore.getDefault(application.getApplicationContext())
                                           .put("account", account);
                            mRootView.showLoginResult(true, account, entity.getData());
                        } else {
                            // A non-1 code still passes the account back, unlike the error path
                            // below, which passes null for it. The message is also shown, and
                            // concatenating with an empty string turns a null message into the
                            // text "null".
                            mRootView.showLoginResult(false, account, null);
                            mRootView.showUserToken("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors report failure with both account and data null.
                        mRootView.showLoginResult(false, null, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Calls resetPassword for the account; the password is written to PreferenceStore only after a
     * code-1 reply, so a failed or errored call leaves the stored value unchanged.
     */
    public void savePassword(final String account, final String password) {
        mModel
                .resetPassword(account, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//如遇网络异常重试
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(
                        AndroidSchedulers
                                .mainThread())//切换主线程
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用rxlifecycle,当presenter销毁时结束请求
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getCode() == 1) {
                            PreferenceStore.getDefault(application.getApplicationContext())
                                           .put("password", password);
                            // The register result carries the response data on success and null on
                            // every failure path.
                            mRootView.showRegisterResult(true, entity.getData());
                        } else {
                            mRootView.showRegisterResult(false, null);
                            mRootView.showUserToken("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showRegisterResult(false, null);
                        super.onError(t);
                    }
                });
    }
    /**
     * 提交用户信息
     */
    public void submitUserInfo(String token, final UserInfo info){
        // Sends the token and user info to updateUserInfo. The outcome only toggles the view's
        // button: enabled on code 1, disabled on any other code or error, with the server message
        // also shown for non-1 codes.
        mModel.updateUserInfo(token,info).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//如遇网络异常重试
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(
                        AndroidSchedulers
                                .mainThread())//切换主线程
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用rxlifecycle,当presenter销毁时结束请求
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.setButtonEnabled(true);
                        } else {
                            mRootView.setButtonEnabled(false);
                            mRootView.showUserToken("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error disables the button just like a rejected reply, then goes to
                        // the shared error handler.
                        mRootView.setButtonEnabled(false);
                        super.onError(t);
                    }
                });
    }
    /**
     * 请求绑定
     */
    public void submitPair(final String account, final String code) {
        // Submits the account and code through the model's submitPair and reports to
        // showBindResult, with the response data on code 1 and null otherwise.
        mModel
                .submitPair(account,code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//如遇网络异常重试
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(
                        AndroidSchedulers
                                .mainThread())//切换主线程
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                //使用rxlifecycle,当presenter销毁时结束请求
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (entity.getCode() == 1) {
                            mRootView.showBindResult(true, entity.getData());
                        } else {
                            mRootView.showBindResult(false, null);
                            mRootView.showUserToken("" + entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showBindResult(false, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * The parent cleans up first, then the injected helpers are nulled, so a request started
     * afterwards would build its subscriber with a null error handler.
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
