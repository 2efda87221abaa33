/*
 * Sends a device-status request for an IMEI and reports the outcome to the view as a boolean plus
 * a message. Loading is shown when the request is subscribed and hidden in doFinally, which runs
 * after success, error or disposal. The subscription follows the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DeviceStatusContract;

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
public class SensorCalibrationPresenter extends BasePresenter<DeviceStatusContract.Model, DeviceStatusContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SensorCalibrationPresenter(DeviceStatusContract.Model model, DeviceStatusContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the base class has torn down model and view.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * The request sent is the model's requestDeviceStatus, with imei passed unchanged.
     * RetryWithDelay(1, 2) allows one retry after a two-second delay before an error reaches
     * onError.
     */
    public void submitCalibration(Context context, String imei) {
        mModel.requestDeviceStatus(imei).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity emptyEntity) {
                        // Code 1 reports true and any other code reports false. The server message
                        // is shown in both cases, and concatenation turns a null message into the
                        // text "null".
                        if (emptyEntity.getCode() == 1) {
                            mRootView.onDeviceStatusChanged(true);
                        } else {
                            mRootView.onDeviceStatusChanged(false);
                        }
                        mRootView.showMessage("" + emptyEntity.getMessage());
                    }
                    @Override
                    public void onError(Throwable t) {
                        // A failed request reports false and shows the generic data-error string
                        // before the throwable reaches RxErrorHandler.
                        mRootView.onDeviceStatusChanged(false);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }
}
