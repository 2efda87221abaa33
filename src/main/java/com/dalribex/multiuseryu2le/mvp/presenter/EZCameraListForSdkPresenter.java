/*
 * Requests camera information lists from the model, either the full list or a list filtered by
 * device name, and hands the resulting JSONArray to the view. Both requests run on an IO thread,
 * deliver on the main thread, retry once, and are disposed with the view's lifecycle. Success
 * (code 1) passes the data through. A failure code or a transport error shows a tip dialog and
 * passes null to the same view callback. The loading hooks used by both chains are empty static
 * methods, so no loading indicator is driven from here.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;

import app.contract.CameraInfoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class EZCameraListForSdkPresenter extends BasePresenter<CameraInfoContract.CameraInfoModel, CameraInfoContract.CameraInfoView> {
    /**
     * Supplied through the injected constructor rather than field injection, and cleared in
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public  EZCameraListForSdkPresenter(CameraInfoContract.CameraInfoModel model, CameraInfoContract.CameraInfoView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

    }

    /**
     * Drops the injected references after base teardown so they are not kept past the presenter's
     * life.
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
     * fetchCameraList
     * 获取关联的摄像头信息
     *
     */
    public void fetchCameraList() {
        // Loads every associated camera. A failed request gets one retry after two seconds.
        mModel.loadAllCameraInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(EZCameraListForSdkPresenter::showFetchLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(EZCameraListForSdkPresenter::hideFetchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<JSONArray>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<JSONArray> cameraReq) {
                        // The view always receives a call: the data array on code 1, or null after
                        // the failure dialog.
                        if (cameraReq.getCode() == 1) {
                            mRootView.getCameraInfoListResult(cameraReq.getData());
                        } else {
                            mRootView.showQMUITipDialog(false,cameraReq.getMessage());
                            mRootView.getCameraInfoListResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Transport errors use a fixed network-error message, clear the list with
                        // null, and then forward the throwable to the RxErrorHandler.
                        mRootView.showQMUITipDialog(false,"网络异常，请稍后重试");
                        mRootView.getCameraInfoListResult(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * searchCameraList
     * 按设备名称查询摄像头信息
     *
     * @param deviceName  设备名称
     */
    public void searchCameraList(String deviceName) {
        // Same handling as fetchCameraList, except that the single retry waits ten seconds instead
        // of two.
        mModel.loadCameraInfoList(deviceName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(EZCameraListForSdkPresenter::showSearchLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(EZCameraListForSdkPresenter::hideSearchLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<JSONArray>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<JSONArray> cameraReq) {
                        if (cameraReq.getCode() == 1) {
                            mRootView.getCameraInfoListResult(cameraReq.getData());
                        } else {
                            mRootView.showQMUITipDialog(false,cameraReq.getMessage());
                            mRootView.getCameraInfoListResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showQMUITipDialog(false,"网络异常，请稍后重试");
                        mRootView.getCameraInfoListResult(null);
                        super.onError(t);
                    }
                });
    }


    /**
     * Empty callbacks whose signatures match doOnSubscribe and doFinally. Adding view calls here
     * would need instance access, because they are static.
     */
    private static void showFetchLoading(Disposable d) throws Exception {
    }

    private static void hideFetchLoading() throws Exception {
    }

    private static void showSearchLoading(Disposable d) throws Exception {
    }

    private static void hideSearchLoading() throws Exception {
    }

}
