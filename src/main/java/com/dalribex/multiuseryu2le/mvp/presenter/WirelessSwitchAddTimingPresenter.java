/*
 * Submits a timing setting for a wireless switch through the injected model and enables or
 * disables the view's save control based on the outcome. The request is one RxJava chain. The
 * network call runs on an IO thread, while showing the loading indicator, handling the result and
 * hiding the indicator all happen on the main thread. The chain is bound to the view's lifecycle,
 * and failures go to the shared RxErrorHandler after the view has been updated.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.SaveSettingsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class WirelessSwitchAddTimingPresenter extends BasePresenter<SaveSettingsContract.Model, SaveSettingsContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WirelessSwitchAddTimingPresenter(SaveSettingsContract.Model model, SaveSettingsContract.View2 rootView) {
        super(model, rootView);
    }

    public void saveTiming(final Context context, String code, String cmd, String times, String value, String v, String v2, String no, int index) {
        // The second subscribeOn puts doOnSubscribe, and so showLoading, on the main thread, while
        // the first keeps the request itself on IO. doFinally hides the indicator after success,
        // error or disposal. RetryWithDelay gets a retry limit of 0, so a failure goes straight to
        // onError.
        mModel.submitSettings(code, cmd, times, value, v, v2, no).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {mRootView.showLoading();}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {mRootView.hideLoading();}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                // Only code 1 counts as success; any other code disables saving and shows the
                // server's own message.
                if (response.getCode() == 1) {
                    mRootView.setSaveEnabled(true);
                } else {
                    mRootView.setSaveEnabled(false);
                    mRootView.showMessage(response.getMessage());

                }
            }
            @Override
            public void onError(Throwable t) {
                // A transport or parsing failure also disables saving, but shows a generic string
                // resource instead of a server message.
                mRootView.setSaveEnabled(false);
                mRootView.showMessage(context.getString(R.string.loading_server_error));
                super.onError(t);
            }
        });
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
