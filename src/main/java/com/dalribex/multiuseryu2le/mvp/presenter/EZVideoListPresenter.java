/*
 * Backs a video list screen with two requests: fetching a video token and renaming a device
 * channel. Both subscribe the model call on the IO scheduler, deliver on the main thread, retry
 * once after 15 seconds and are disposed with the view's lifecycle. The token fetch runs with no
 * loading indicator and reports to getVideoTokenNewResult with data or null. The rename shows the
 * indicator and reports through tip dialogs, and onDestroy clears the injected collaborators.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.VideoTokenContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;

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
public class EZVideoListPresenter extends BasePresenter<VideoTokenContract.VideoTokenModel, VideoTokenContract.VideoTokenView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public EZVideoListPresenter(VideoTokenContract.VideoTokenModel model, VideoTokenContract.VideoTokenView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * Loading hooks used only by updateChannelName; loadVideoToken uses the no-op pair below.
     */
    private void showUpdateLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideUpdateLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Drops the injected references after the base teardown.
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
     * Empty hooks that let the token request follow the same chain shape without touching the
     * view's loading state.
     */
    private static void ignoreSubscribe(Disposable disposable) throws Exception {
    }

    private static void ignoreFinally() throws Exception {
    }

    /**
     * Code 1 passes the token entity to the view. Any other code shows the server message in a
     * failure tip and passes null, so the view must accept null.
     */
    public void loadVideoToken() {
        mModel.getVideoToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> ignoreSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ignoreFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<EZVideoEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<EZVideoEntity> result) {
                        if (result.getCode() == 1) {
                            mRootView.getVideoTokenNewResult(result.getData());
                        } else {
                            mRootView.showQMUITipDialog(false, result.getMessage());
                            mRootView.getVideoTokenNewResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors show a fixed network-error tip and pass null, then super.onError
                        // forwards the throwable to the RxErrorHandler.
                        mRootView.showQMUITipDialog(false, "网络异常，请稍后重试");
                        mRootView.getVideoTokenNewResult(null);
                        super.onError(t);
                    }
                });
    }

    // 修改视频播放名字
    public void updateChannelName(Context context, String serialNumber, String name, String doorSN) {
        mModel.updateDeviceChannelName(serialNumber, name, doorSN)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideUpdateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity result) {
                        if (result.getCode() == 1) {
                            // The view is told of the success before the success tip is shown.
                            mRootView.updateDeviceChannelNameSuccessed();
                            mRootView.showQMUITipDialog(true, result.getMessage());
                        } else {
                            mRootView.showQMUITipDialog(false, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors reuse the fixed network-error tip, and this path makes no success
                        // callback.
                        mRootView.showQMUITipDialog(false, "网络异常，请稍后重试");
                        super.onError(t);
                    }
                });
    }
}
