/*
 * Renames a device over the network for one activity, showing the view's loading indicator while
 * the request runs. The model call runs on IO, results come back on the main thread, and the
 * subscription is bound to the view's lifecycle. A code of 1 calls
 * modifyVideoDeviceNameResultSuccessed. Any other code shows the server message in a tip dialog,
 * and a failed request shows a fixed try-again message.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.ModifyDeviceNameContract;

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

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class ModifyDeviceNamePresenter extends BasePresenter<ModifyDeviceNameContract.Model, ModifyDeviceNameContract.ModifyDeviceNameView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ModifyDeviceNamePresenter(ModifyDeviceNameContract.Model model, ModifyDeviceNameContract.ModifyDeviceNameView rootView
            , RxErrorHandler handler
            , Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Called from doOnSubscribe; the second subscribeOn(mainThread) in the chain keeps this view
     * call on the main thread.
     */
    private void showLoadingDialog(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }
    /**
     * Called from doFinally, so the indicator is hidden after completion, after an error and on
     * disposal alike.
     */
    private void hideLoadingDialog() throws Exception {
        mRootView.hideLoading();
    }


    public void modifyDeviceName(Context context, String deviceImNumber, String resetDeviceName){
        // RetryWithDelay(2, 2) allows two more attempts two seconds apart. retryWhen sits above
        // doOnSubscribe, so the loading indicator is shown once and stays up across all attempts,
        // for example about four seconds of waiting plus three request times when every attempt
        // fails.
        mModel.modifyDeviceName(deviceImNumber, resetDeviceName)
                .subscribeOn(Schedulers.io())//指定以下的线程为IO线程(上面是网络连接操作)
                .retryWhen(new RetryWithDelay(2,2))
                .doOnSubscribe(disposable -> showLoadingDialog(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定以下线程为主线程
                .doFinally(() -> hideLoadingDialog())//终止事件
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//就会保证在onDestroy时解除订阅关系
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<String> getDeviceListModel) {
                        if(getDeviceListModel.getCode() == 1){
                            mRootView.modifyVideoDeviceNameResultSuccessed();
                        }else{
                            mRootView.showQMUITipDialog(false,getDeviceListModel.getMessage()+"");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The tip is shown before the base subscriber passes the error to
                        // RxErrorHandler.
                        mRootView.showQMUITipDialog(false,"修改失败，请稍后重试");
                        super.onError(t);
                    }
                });
    }
    /**
     * Drops the collaborator references after the base teardown, so modifyDeviceName must not be
     * called once the screen is destroyed.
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
