/*
 * Handles a wireless switch's timing schedule: it fetches a device's timing entries and submits
 * single timing changes, reporting results to the DeviceSettingsContract view. Both requests run
 * the network call on an io thread, deliver results on the main thread and are bound to the view's
 * lifecycle. Only submitting shows a loading indicator. The four injected fields are set after
 * construction and cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DeviceSettingsContract;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchTimingEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.di.scope.FragmentScope;

/**
 * 无线开关定时
 */
@FragmentScope
public class WirelessSwitchTimingPresenter extends BasePresenter<DeviceSettingsContract.Model, DeviceSettingsContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WirelessSwitchTimingPresenter(DeviceSettingsContract.Model model, DeviceSettingsContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base cleanup, so this presenter no longer holds the
     * application or managers.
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
     * 加载定时列表
     */
    public void loadTimingList(Context context, String deviceId){
        // RetryWithDelay(0, 2) allows zero retries, so a failed request goes straight to onError.
        // The second subscribeOn puts the doOnSubscribe hook on the main thread, while the request
        // itself stays on io.
        mModel.loadDeviceInfo(deviceId, "255")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> noLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WirelessSwitchTimingPresenter::noLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<String> baseEntity) {
                        // The view can tell the outcomes apart. Null means the server returned a
                        // non-1 code; an empty list means success with nothing parsed.
                        List<WirelessSwitchTimingEntity> list = null;
                        if (baseEntity.getCode() == 1){
                            list = new ArrayList<>();
                            Gson gson = new Gson();
                            // The data string is read as a JSON object whose values are each one
                            // timing entry. For example, data with two keys yields two entities in
                            // the object's key order. Gson returns null for null data, which
                            // leaves the list empty.
                            JsonObject jsonObject = gson.fromJson(baseEntity.getData(), JsonObject.class);
                            if (jsonObject != null){
                                for (Object key : jsonObject.keySet()) {
                                    // Every value must itself be a JSON object, because
                                    // getAsJsonObject throws for anything else. The keys are not
                                    // stored in the entity.
                                    JsonObject js = jsonObject.get(key.toString()).getAsJsonObject();
                                    list.add(gson.fromJson(js, WirelessSwitchTimingEntity.class));
                                }
                            }
                        }
                        mRootView.showTimingList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A request failure reports null to the view, the same as a failure code,
                        // plus a generic server error message. The call to super passes the error
                        // on to the shared error handler.
                        mRootView.showTimingList(null);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * 上传定时
     */
    public void submitTimingSwitch(Context context, String token, String imei, String id, String channel, String week, String current, String start, int index){
        // Shows the loading indicator while the request runs. The index is never sent to the
        // server; it is only echoed back so the view can match the result to its row.
        mModel.saveDeviceSettings(token, imei, id, channel, week, current, start)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> this.showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // Code 1 is the only success value. Any other code reports failure
                        // together with the server's own message.
                        if (baseEntity.getCode() == 1)
                            mRootView.showTimingResult(true, index);
                        else {
                            mRootView.showTimingResult(false, index);
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showTimingResult(false, index);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    // the timing list loads without a loading indicator
    private static void noLoadingOnSubscribe(Disposable d) throws Exception {}

    private static void noLoadingOnFinally() throws Exception {}
}
