/*
 * Supplies a live-play screen with two pieces of data for one device serial number: its operation
 * log and its device info. Each request runs the model call on the IO scheduler, delivers results
 * on the main thread, retries once after 15 seconds, and is disposed with the view's lifecycle.
 * Both report to the view as a success flag plus data, giving false and null on a code other than
 * 1 or on an error. Only the log request shows the loading indicator.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DeviceOperaLogContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceOperaLogEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class EZRealPlayPresenter extends BasePresenter<DeviceOperaLogContract.DeviceOperaLogModel, DeviceOperaLogContract.DeviceOperaLogView> {
    /**
     * Passed to each ErrorHandleSubscriber and cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EZRealPlayPresenter(DeviceOperaLogContract.DeviceOperaLogModel model, DeviceOperaLogContract.DeviceOperaLogView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    private void showOperaLogLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideOperaLogLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Requests the operation log with the current time in whole seconds, as a string. For example,
     * 12345678 ms divided by 1000 in long division gives 12345, which becomes "12345".
     */
    public void loadOperaLogs(Context context, String serialNumber) {
        mModel.getDeviceOperaLog(serialNumber, "" + System.currentTimeMillis() / 1000)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showOperaLogLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideOperaLogLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<EZThrowerDeviceOperaLogEntity>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<List<EZThrowerDeviceOperaLogEntity>> result) {
                        if (result.getCode() == 1) {
                            mRootView.getDeviceOperaLogResult(true, result.getData());
                        } else {
                            // A code other than 1 drops the server message, so the view receives
                            // only false and null.
                            mRootView.getDeviceOperaLogResult(false, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view gets false and null before super.onError hands the throwable to
                        // the RxErrorHandler.
                        mRootView.getDeviceOperaLogResult(false, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * No-op hooks that keep loadDeviceInfo's chain in the same shape as the others while showing
     * no loading indicator.
     */
    private static void ignoreSubscribe(Disposable disposable) throws Exception {
    }

    private static void ignoreFinally() throws Exception {
    }

    /**
     * Loads device info silently. Code 1 gives true with the data; anything else gives false with
     * null.
     */
    public void loadDeviceInfo(String serialNumber) {
        mModel.getRealPlayDeviceInfo(serialNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<EZThrowerDeviceInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<EZThrowerDeviceInfoEntity> result) {
                        if (result.getCode() == 1) {
                            mRootView.getRealPlayDeviceInfoResult(true, result.getData());
                        } else {
                            mRootView.getRealPlayDeviceInfoResult(false, null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.getRealPlayDeviceInfoResult(false, null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Releases the injected references after the base presenter is torn down.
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
