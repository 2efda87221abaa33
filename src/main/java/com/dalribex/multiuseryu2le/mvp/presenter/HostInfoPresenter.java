/*
 * Runs two request steps for a host screen. loadHostInfo calls sendVerifyCode with a host number,
 * and saveHostInfo checks a code, enabling the view's next step only on success. Each subscribes
 * the model call on the IO scheduler, shows the loading indicator on the main thread, delivers
 * results there and is disposed with the view's lifecycle. Neither retries, and a network failure
 * shows the no_network string.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PasswordContract;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class HostInfoPresenter extends BasePresenter<PasswordContract.Model, PasswordContract.View2> {
    /**
     * Field-injected collaborators, set after construction and cleared in onDestroy; errorHandler
     * is also handed to each subscriber.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HostInfoPresenter(PasswordContract.Model model, PasswordContract.View2 view) {
        super(model, view);
    }

    /**
     * 查询主机信息
     */
    private void showHostLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideHostLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * On code 1 the response data is serialized to JSON with Gson and handed to showError.
     * Otherwise showError gets null and the server message is shown.
     */
    public void loadHostInfo(Context context, String hostNum) {
        mModel.sendVerifyCode(hostNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showHostLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHostLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler){
                    @Override
                    public void onNext(BaseEntity result) {
                        if (result.getCode() == 1) {
                            // Creates a new Gson instance for each response, and a null data field
                            // serializes to the JSON text null.
                            mRootView.showError(new Gson().toJson(result.getData()));
                        } else {
                            mRootView.showError(null);
                            mRootView.showMessage("" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError(null);
                        mRootView.showMessage(context.getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    /**
     * 保存主机信息
     */
    private void showSaveLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends the code through checkVerifyCode and sets the view's next button state from the result
     * code.
     */
    public void saveHostInfo(Context context, String code) {
        mModel.checkVerifyCode(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showSaveLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSaveLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity result) {
                        if (result.getCode() == 1) {
                            mRootView.setNextEnabled(true);
                        } else {
                            mRootView.setNextEnabled(false);
                        }
                        // Shows the server message on both branches, after the enabled state is
                        // set.
                        mRootView.showMessage("" + result.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error disables the next step and shows no_network, then lets the
                        // RxErrorHandler see the throwable.
                        mRootView.setNextEnabled(false);
                        mRootView.showMessage(context.getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    /**
     * Nulls the injected fields after the base teardown.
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
