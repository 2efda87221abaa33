/*
 * Drives a device settings screen: each public method sends one model request, shows the view's
 * loading indicator while it runs, and maps the response code back to view calls. All four
 * requests share one chain shape. The model call subscribes on the IO scheduler, the subscribe
 * hook runs on the main thread, results arrive on the main thread, and the chain is disposed with
 * the view's lifecycle. A code of 1 counts as success. Any other code, or an error, leads to a
 * message or a null result passed to the view, and onDestroy clears the injected collaborators.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.PondContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZCameraAtPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class EZDeviceSettingPresenter extends BasePresenter<PondContract.PondModel, PondContract.PondView> {
    /**
     * Set by the constructor and handed to every ErrorHandleSubscriber, so failures also reach the
     * app-wide error handling.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Constructor injection passes model and view to BasePresenter, which exposes them as mModel
     * and mRootView.
     */
    @Inject
    public EZDeviceSettingPresenter(PondContract.PondModel model, PondContract.PondView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * The Disposable parameter only matches the doOnSubscribe callback shape.
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends getPondStatus for the device id. On a success code it shows the server message and
     * closes the view through killMyself; any other code keeps the view open and shows a failure
     * tip dialog.
     */
    public void deleteDevice(Context context, String deviceId) {
        mModel.getPondStatus(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 10))
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<String> result) {
                        if (result.getCode() == 1) {
                            // Concatenating with "" turns the message into text, so a null message
                            // would show as "null".
                            mRootView.showMessage("" + result.getMessage());
                            mRootView.killMyself();
                        } else {
                            mRootView.showQMUITipDialog(false, "" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Shows a generic server error string from resources, then super.onError
                        // passes the throwable on to the RxErrorHandler.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * 加载所属鱼塘信息
     */
    private void showPondLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hidePondLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Loads the pond list. On code 1 the view gets data.getList(); on any other code or on error
     * it gets null, so the view must handle a null list.
     */
    public void loadPondInfo(Context context) {
        mModel.getPondInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showPondLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePondLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<PondInfoEntity> result) {
                        if (result.getCode() == 1) {
                            mRootView.getPondDataResult(result.getData().getList());
                        } else {
                            mRootView.getPondDataResult(null);
                            mRootView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.getPondDataResult(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * 加载鱼塘下摄像头
     */
    private void showCameraLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCameraLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Loads the cameras for the given config string. Success passes the data object to the view;
     * failure shows a tip dialog and passes null.
     */
    public void loadPondCameras(String config) {
        mModel.getVideoDeviceOnPond(config)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .doOnSubscribe(disposable -> showCameraLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCameraLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<EZCameraAtPondEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<EZCameraAtPondEntity> result) {
                        if (result.getCode() == 1) {
                            mRootView.getVideoDeviceOnPondReuslt(result.getData());
                        } else {
                            mRootView.showQMUITipDialog(false, result.getMessage());
                            mRootView.getVideoDeviceOnPondReuslt(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Uses a fixed network-error tip here rather than the resource string the
                        // other methods use.
                        mRootView.showQMUITipDialog(false, "网络异常，请稍后重试");
                        mRootView.getVideoDeviceOnPondReuslt(null);
                        super.onError(t);
                    }
                });
    }


    /**
     * 重命名
     */
    private void showRenameLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRenameLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Renames a channel by calling getPondData with pond name, serial number and channel name.
     * Both outcomes use the tip dialog, passing true only for code 1, and the view stays open.
     */
    public void updateDeviceChannelName(Context context, String pondName, String serialNo, String channelName) {
        mModel.getPondData(pondName, serialNo, channelName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 15))
                .doOnSubscribe(disposable -> showRenameLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRenameLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<String> result) {
                        if (result.getCode() == 1) {
                            mRootView.showQMUITipDialog(true, "" + result.getMessage());
                        } else {
                            mRootView.showQMUITipDialog(false, "" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }


    /**
     * Calls super first, then drops the references to the injected collaborators so they are not
     * held past the presenter's lifetime.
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
