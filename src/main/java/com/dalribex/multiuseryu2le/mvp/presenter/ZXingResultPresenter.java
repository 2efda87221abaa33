/*
 * Drives the screen shown after a scan: it uploads a device's location, registers a video channel
 * for a device and loads the pond list, reporting results to the ZXingResultContract view. It
 * receives all dependencies through its constructor and keeps them in private fields that
 * onDestroy clears. Each request runs the network call on an io thread, delivers on the main
 * thread and is bound to the view's lifecycle. The requests differ in retry policy, loading
 * indicator and how failures reach the user.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ZXingResultContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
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
public class ZXingResultPresenter extends BasePresenter<ZXingResultContract.Model, ZXingResultContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * All six collaborators arrive here, so the fields are usable as soon as construction ends.
     */
    @Inject
    public ZXingResultPresenter(ZXingResultContract.Model model, ZXingResultContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Separate hooks used only by the pond list request. They do the same as the pair above.
     */
    private void showPondLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hidePondLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 上传位置
     */
    public void uploadLocation(Context context,String userId,String deviceId,String imei,String lat,String lng){
        // RetryWithDelay(1, 15) gives one retry after a 15-second wait. No indicator is shown and
        // the view is never told the outcome. Success and failure only print to standard output,
        // without a newline.
        mModel.uploadLocation(userId,deviceId, imei, lat, lng)
                .subscribeOn(Schedulers.io())//请求网络线程
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> noLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//事件消费在UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ZXingResultPresenter::noLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//终止接口返回
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            System.out.print("上传位置成功");
                        }
                        else {
                            System.out.print("上传位置Fail");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        System.out.print("上传位置Fail");
                        super.onError(t);
                    }
                });
    }

    /**
     * Releases the constructor-supplied references after the base cleanup.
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
     * 添加视频
     */
    public void addVideo(Context context, String deviceId, String channel, String token, String title){
        // With zero retries, a failed call goes straight to onError. The loading indicator covers
        // the whole request.
        mModel.addVideo(deviceId, channel, token, title)
                .subscribeOn(Schedulers.io())//请求网络线程
                .retryWhen(new RetryWithDelay(0, 10))
                .doOnSubscribe(disposable -> this.showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//事件消费在UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//终止接口返回
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity baseEntity) {
                        // On success the server message is shown before the view is told the video
                        // was added; concatenating with an empty string turns a null message into
                        // the text null. Any other code shows a failure tip dialog with the server
                        // message instead.
                        if (baseEntity.getCode() == 1) {
                            mRootView.showMessage(baseEntity.getMessage()+"");
                            mRootView.addVideoSuccessed();
                        }
                        else
                            mRootView.showQMUITipDialog(false, baseEntity.getMessage());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Network or parse failures put a fixed failure text in the tip dialog,
                        // then the shared handler receives the error.
                        mRootView.showQMUITipDialog(false, "添加失败");
                        super.onError(t);
                    }
                });
    }

    /**
     * 加载塘口列表
     */
    public void loadPondList(Context context){
        // Retries once after 15 seconds before onError runs. The doOnSubscribe and doFinally hooks
        // sit below the retry, so the pond loading indicator stays up across both attempts and is
        // hidden once.
        mModel.getPondList()
                .subscribeOn(Schedulers.io())//请求网络线程
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> this.showPondLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//事件消费在UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hidePondLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//终止接口返回
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PondInfoEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<PondInfoEntity> baseEntity) {
                        // A code-1 response must carry data, since getList is called on it without
                        // a check. Any other code passes null to the view along with the server
                        // message.
                        if (baseEntity.getCode() == 1)
                            mRootView.getPondDataResult(baseEntity.getData().getList());
                        else {
                            mRootView.getPondDataResult(null);
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Failure also passes null, so the view handles both failure paths the
                        // same way apart from the message text.
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        mRootView.getPondDataResult(null);
                        super.onError(t);
                    }
                });
    }

    // the location upload runs without a loading indicator
    private static void noLoadingOnSubscribe(Disposable d) throws Exception {}

    private static void noLoadingOnFinally() throws Exception {}
}
