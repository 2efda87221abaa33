/*
 * Drives a fragment's ad screen. Each public load or update method asks the MainContract model for
 * an Observable and runs the request on an io thread. The result comes back on the main thread and
 * goes to the view as ads, an ad image or text, a config object or a message. Every chain passes
 * through RetryWithDelay and is tied to the view's lifecycle. Failures go both to the view and on
 * to the injected RxErrorHandler. requestPermissions calls setAdsVisible only after five
 * permissions are granted, and since onDestroy clears the injected fields, requests belong before
 * the presenter is destroyed.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.MainContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class AdsConfigPresenter extends BasePresenter<MainContract.Model, MainContract.View2> {

    /**
     * Shared by every ErrorHandleSubscriber and by the permission request below; each error that
     * reaches super.onError ends up here.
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
    public AdsConfigPresenter(MainContract.Model model, MainContract.View2 rootView) {
        // Stores the model and view as mModel and mRootView, which every method in this class
        // reads.
        super(model, rootView);
    }

    /**
     * Fetches the Alibaba config. It counts as a success only when the entity is non-null and its
     * status string is exactly "200". For example, status "500" or "" shows the ali_config_fail
     * text through showAdsImage instead of calling showAlibabaConfig.
     */
    public void loadAlibabaConfig(Context context) {
        // The first subscribeOn puts the request on an io thread. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe hook placed before it, so
        // subscribe-time view work runs on the main thread. RetryWithDelay(0, 0) allows zero
        // retries, so one failure goes straight to onError.
        mModel.loadMainAlibabaConfig().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlibabaConfigEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AlibabaConfigEntity entity) {
                        // TextUtils.isEmpty guards the equals call, so a null status falls into
                        // the failure branch instead of throwing.
                        if (entity == null || TextUtils.isEmpty(entity.getStatus()) || !entity.getStatus().equals("200")) {
                            mRootView.showAdsImage(context.getString(R.string.ali_config_fail));
                        } else {
                            mRootView.showAlibabaConfig(entity);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The view is told first; super.onError then hands the throwable to the
                        // injected RxErrorHandler.
                        mRootView.showAdsImage(context.getString(R.string.ali_config_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads ads by id. A response code of 1 passes data.getList() to showAds, any other code shows
     * the server message, and a thrown error shows loading_fail. The loading indicator is shown on
     * subscribe and hidden in doFinally, which runs after success, error or disposal by the
     * lifecycle binding.
     */
    public void loadAds(Context context, int type) {
        mModel.loadAdsById(type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showLoadingForAds(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAds())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AdsModelEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<AdsModelEntity> entityBaseEntity) {
                        if (entityBaseEntity.getCode() == 1) {
                            mRootView.showAds(entityBaseEntity.getData().getList());
                        } else {
                            mRootView.showMessage(entityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as loadAds, but it asks the model by position, uses the list-specific loading
     * hooks, and reports a thrown error with data_error instead of loading_fail.
     */
    public void loadAdsList(Context context, int type) {
        mModel.loadAdsByPosition(type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> showLoadingForAdsList(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForAdsList())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AdsModelEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<AdsModelEntity> entityBaseEntity) {
                        if (entityBaseEntity.getCode() == 1) {
                            mRootView.showAds(entityBaseEntity.getData().getList());
                        } else {
                            mRootView.showMessage(entityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the device, ad type, ad id and file type to the model with no loading indicator. Code
     * 1 calls showNoAds, any other code passes the server message to showAdsImage, and an error
     * passes loading_fail there.
     */
    public void updateAds(Context context, String deviceId, int type, int adsId, String fileType) {
        mModel.loadAdsList(deviceId, type, adsId, fileType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> ignoreSubscribeUpdate(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinallyUpdate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entityBaseEntity) {
                        if (entityBaseEntity.getCode() == 1) {
                            mRootView.showNoAds();
                        } else {
                            mRootView.showAdsImage(entityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showAdsImage(context.getString(R.string.loading_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Asks for camera, storage read and write, vibrate and audio recording in one request. Only
     * success calls setAdsVisible with the given flag; a refusal, with or without never-ask-again,
     * only shows common_permission_fail.
     */
    public void requestPermissions(Context context, boolean visible) {
        final String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
                Manifest.permission.RECORD_AUDIO};
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.setAdsVisible(visible);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(context.getString(R.string.common_permission_fail));
            }
        }, mRootView.getAdsPermissions(), errorHandler, permissions);
    }

    /**
     * Subscribe hook for loadAdsList; the Disposable argument is unused, and the hook runs on the
     * main thread because of the later subscribeOn.
     */
    private void showLoadingForAdsList(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * No-op hooks let loadAlibabaConfig keep the same chain shape as the other requests without
     * touching the view.
     */
    private static void ignoreSubscribe(Disposable disposable) throws Exception {
        //ignore
    }

    private static void ignoreFinally() throws Exception {
        //ignore
    }

    private void hideLoadingForAdsList() throws Exception {
        mRootView.hideLoading();
    }

    private void showLoadingForAds(Disposable disposable) throws java.lang.Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForAds() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * No-op hooks for updateAds, so that request runs without a loading indicator.
     */
    private static void ignoreSubscribeUpdate(Disposable disposable) throws Exception {
        //ignore
    }

    private static void ignoreFinallyUpdate() throws Exception {
        //ignore
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; any request started after this
        // would build its subscriber with a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
