/*
 * Presenter that sends a device time sync request through the model's submitPassword call and
 * reports the outcome to the view's onPasswordChanged callback. The request runs on an IO thread,
 * shows a loading indicator on the main thread while active, and is disposed when the view's
 * lifecycle ends. Its helpers are field-injected and cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PasswordContract2;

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
public class DeviceTimeSyncPresenter extends BasePresenter<PasswordContract2.Model, PasswordContract2.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public DeviceTimeSyncPresenter(PasswordContract2.Model model, PasswordContract2.View2 rootView) {
        super(model, rootView);
    }

    /**
     * meAct is passed to the model unchanged. RetryWithDelay(0, 2) allows no retry, so the first
     * failure goes straight to onError. The second subscribeOn makes the loading hook run on the
     * main thread.
     */
    public void syncDeviceTime(final Context context, String base_url, String meAct) {
        mModel.submitPassword(base_url, meAct)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {

                        // Code 1 reports true and any other code reports false. In both cases the
                        // server's message is shown afterwards, and string concatenation turns a
                        // null message into the text null.
                        if (entity.getCode() == 1) {

                            mRootView.onPasswordChanged(true);
                        } else {
                            mRootView.onPasswordChanged(false);
                        }
                        mRootView.showMessage("" + entity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request counts as an unsuccessful change and shows the
                        // no-network string before RxErrorHandler gets the throwable.
                        mRootView.onPasswordChanged(false);
                        mRootView.showMessage(context.getString(R.string.no_network));
                        super.onError(t);
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
