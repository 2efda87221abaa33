/*
 * Saves a single configuration value for a device through the model's saveConfig request and
 * notifies the view when the server accepts it. The request runs on an IO thread behind a loading
 * indicator. Its result is handled on the main thread, and the subscription is bound to the view's
 * lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ConfigContract;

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
public class WirelessSwitchSetPresenter extends BasePresenter<ConfigContract.Model, ConfigContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WirelessSwitchSetPresenter(ConfigContract.Model model, ConfigContract.View2 rootView) {
        super(model, rootView);
    }

    public void applySettings(final Context context, final String code, String cmd, String value, final String v, String no) {
        // With a retry limit of 0, a failed request goes directly to onError. hideLoading in
        // doFinally runs whether the call succeeds, fails or is disposed.
        mModel.saveConfig(code, cmd, value, v, no).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {mRootView.showLoading();}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {mRootView.hideLoading();}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                // On code 1 the view receives the code and v that were passed in, not values from
                // the response. The server message is then shown for success and failure alike.
                if (response.getCode() == 1)
                    mRootView.onConfigSaved(code, v);
                mRootView.showMessage(response.getMessage());
            }

            @Override
            public void onError(Throwable t) {
                // Errors show a generic string resource instead of a server message, then reach
                // the global handler.
                mRootView.showMessage(context.getString(R.string.loading_server_error));
                super.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the injected references are cleared, so they are null for any
        // later call on this presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
