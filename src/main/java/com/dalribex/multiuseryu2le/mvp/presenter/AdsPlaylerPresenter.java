/*
 * Manages the list of ad player devices for a fragment. loadPlayerDevices fetches the devices and
 * hands the list, or null on any failure, to showAdsDevices. updatePlayer binds a device by id,
 * name, alias and extra data. requestPermissions calls the view's refreshDevices once permissions
 * are granted. Both network chains run on an io thread, deliver on the main thread, follow the
 * view's lifecycle and retry through RetryWithDelay(1, 2). The injected error handler serves the
 * subscribers and the permission request and is cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import app.contract.AdsDeviceContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class AdsPlaylerPresenter extends BasePresenter<AdsDeviceContract.Model, AdsDeviceContract.View2> {
    /**
     * Passed to every subscriber and to PermissionUtil; it receives each error that reaches
     * super.onError.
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
    public AdsPlaylerPresenter(AdsDeviceContract.Model model, AdsDeviceContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, so requests belong before this
        // call.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Shows a loading indicator for the whole call. Code 1 also calls showDeviceEmpty, and the
     * server message is shown in every non-error case. For example, code 0 shows only the message.
     */
    public void updatePlayer(Context context, String deviceId, String deviceName, String deviceAlia, String extra) {
        // RetryWithDelay(1, 2) resubscribes once after a two-second wait before an error reaches
        // onError. Because doOnSubscribe and doFinally sit below retryWhen, the indicator is shown
        // once and hidden once, even across the retry.
        mModel.bindAdsDevice(deviceId, deviceName, deviceAlia, extra)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showLoadingForPlayer(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForPlayer())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity adsDeviceEntity) {
                        if (adsDeviceEntity.getCode() == 1) {
                            mRootView.showDeviceEmpty();
                        }
                        mRootView.showMessage(adsDeviceEntity.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Passes null to showAdsDevices on a non-1 code and on error, so a failed load always leaves
     * the view with a null list rather than the previous one.
     */
    public void loadPlayerDevices(Context context) {
        mModel.loadAdsDevices()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<BaseData<AdsDeviceEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<BaseData<AdsDeviceEntity>> adsDeviceEntity) {
                        if (adsDeviceEntity.getCode() == 1) {
                            mRootView.showAdsDevices(adsDeviceEntity.getData().getList());
                        } else {
                            mRootView.showAdsDevices(null);
                            mRootView.showMessage(adsDeviceEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAdsDevices(null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));

                        super.onError(t);
                    }
                });
    }

    /**
     * Requests the same five permissions as the ad screen. Success triggers refreshDevices; either
     * kind of refusal only shows common_permission_fail.
     */
    public void requestPermissions(Context context) {
        final String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.RECORD_AUDIO};
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionSuccess() {
                mRootView.refreshDevices();
            }
        }, mRootView.getDevicePermissions(), errorHandler, permissions);
    }

    /**
     * Runs on the main thread through the later subscribeOn; the Disposable argument is unused.
     */
    private void showLoadingForPlayer(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForPlayer() throws Exception {
        mRootView.hideLoading();
    }

    private static void ignoreSubscribe(Disposable disposable) throws Exception {
        //ignore
    }

    private static void ignoreFinally() throws Exception {
        //ignore
    }
}
