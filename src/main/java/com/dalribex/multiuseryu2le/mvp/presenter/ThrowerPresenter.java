/*
 * Sends this screen's network requests through the injected model and turns each reply into calls
 * on the view: channel values, switch on/off writes, device deletion, list queries, and video info
 * and token loads. Each request method builds the same RxJava chain. The request runs on an IO
 * thread, while the subscribe hook and the result callbacks run on the main thread. A
 * RetryWithDelay policy may repeat the request, and the chain is bound to the view's lifecycle so
 * it is disposed when the view goes away. Most error callbacks first give the view a fallback
 * (null or the reverted switch state) and then pass the error to the shared RxErrorHandler.
 * onDestroy drops the field-injected helpers.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import app.contract.WirelessSwitchContract2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped to the fragment component. The model and view arrive through the constructor, and the
 * four helpers below are filled by field injection after construction.
 */
@FragmentScope
public class ThrowerPresenter extends BasePresenter<WirelessSwitchContract2.WirelessSwitchModel2, WirelessSwitchContract2.WirelessSwitchView> {
    /**
     * Every ErrorHandleSubscriber built here receives this handler, and each super.onError call
     * forwards the failure to it after the view has been told.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * BasePresenter keeps the model and view as mModel and mRootView, which every request method
     * below uses.
     */
    @Inject
    public ThrowerPresenter(WirelessSwitchContract2.WirelessSwitchModel2 model, WirelessSwitchContract2.WirelessSwitchView rootView) {
        super(model, rootView);
    }

    // Parses work parameters keyed by parameter number; returns null on malformed data
    private DeviceWorkParamsEntity parseDeviceWorkParams(String data) {
        // Any exception discards all keys parsed so far and yields null. That includes input that
        // is not a JSON object, or a top-level key that Integer.valueOf rejects. Example:
        // {"23":{"k":1.5},"x":{}} returns null, while {"23":{"k":1.5}} gives a KB part with k 1.5
        // and b 0.
        try {
            DeviceWorkParamsEntity entity = null;
            JSONObject jsonObject = new JSONObject(data);
            // names() returns null for an object with no keys, so "{}" leaves entity null and the
            // method returns null rather than an empty entity.
            JSONArray arr = jsonObject.names();
            if (arr != null) {
                entity = new DeviceWorkParamsEntity();
                for (int i = 0; i < arr.length(); i++) {
                    int key = Integer.valueOf(arr.get(i) + "");
                    // Only object values are parsed. A key whose value is a number, string or JSON
                    // null makes optJSONObject return null, and that key is skipped.
                    JSONObject value = jsonObject.optJSONObject(key + "");
                    if (value == null || "".equals(value) || "null".equals(value)) {
                        continue;
                    }
                    // Keys other than 1, 2, 4, 5, 11, 15 and 23 are ignored. Missing numeric
                    // fields become 0 and missing text fields become null, so a missing field
                    // looks the same as a real 0.
                    switch (key) {
                        case 1:
                            //运行参数
                            DeviceWorkParamsEntity.WorkBoundEntity entity1 = new DeviceWorkParamsEntity.WorkBoundEntity();
                            entity1.setLow2(value.has("low2") ? value.optDouble("low2") : 0);
                            entity1.setLow(value.has("low") ? value.optDouble("low") : 0);
                            entity1.setCeiling(value.has("ceiling") ? value.optDouble("ceiling") : 0);
                            entity1.setHigh(value.has("high") ? value.optDouble("high") : 0);
                            entity.setWorkBoundEntity(entity1);
                            break;
                        case 2:
                            //含盐量
                            entity.setSalt(value.has("2") ? value.optString("2") : null);
                            break;
                        case 23:
                            //K，B值
                            DeviceWorkParamsEntity.KBEntity entity2 = new DeviceWorkParamsEntity.KBEntity();
                            entity2.setK(value.has("k") ? value.optDouble("k") : 0);
                            entity2.setB(value.has("b") ? value.optDouble("b") : 0);
                            entity.setKbEntity(entity2);
                            break;
                        case 4:
                            //中午时间
                            DeviceWorkParamsEntity.OxygenTimeEntity entity3 = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            entity3.setStart(value.has("start") ? value.optString("start") : null);
                            entity3.setEnd(value.has("end") ? value.optString("end") : null);
                            entity.setNoonTimeEntity(entity3);
                            break;
                        case 5:
                            //夜间时间
                            DeviceWorkParamsEntity.OxygenTimeEntity entity5 = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            entity5.setStart(value.has("start") ? value.optString("start") : null);
                            entity5.setEnd(value.has("end") ? value.optString("end") : null);
                            entity.setNightTimeEntity(entity5);
                            break;
                        case 11:
                            //水温上下限
                            DeviceWorkParamsEntity.WaterTemBoundEntity entity6 = new DeviceWorkParamsEntity.WaterTemBoundEntity();
                            // These limits reuse the start/end field names but are read as
                            // numbers, unlike the time ranges under keys 4, 5 and 15, which stay
                            // text.
                            entity6.setLowLimit(value.has("start") ? value.optDouble("start") : 0);
                            entity6.setHighLimit(value.has("end") ? value.optDouble("end") : 0);
                            entity.setWaterTemBoundEntity(entity6);
                            break;
                        // Key 15 has the same start/end text shape as the noon and night ranges
                        // and is stored with setPhEntity.
                        case 15:
                            DeviceWorkParamsEntity.OxygenTimeEntity entity7 = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            entity7.setStart(value.has("start") ? value.optString("start") : null);
                            entity7.setEnd(value.has("end") ? value.optString("end") : null);
                            entity.setPhEntity(entity7);
                            break;
                    }
                }
            }

            return entity;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Queries through switchWirelessOn and sends onChannelChanged the value found under inner key
     * "3". The channel argument is only echoed back, so the view knows which row the value belongs
     * to. Unlike the two similar methods below, a non-1 code shows no message here.
     */
    public void loadInfoValue(int channel, String deviceId) {
        // A retry count of 0 reports a failure at once. The IO subscribeOn, nearest the source,
        // decides where the request runs. The later mainThread subscribeOn only affects
        // doOnSubscribe, and observeOn moves onNext, onError and doFinally to the main thread.
        mModel.switchWirelessOn(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below retryWhen, so this hook runs once per call, not
                    // once per attempt.
                    onSubscribeInfoValue(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyInfoValue())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // The view gets null for this channel before the shared handler sees the
                        // error, so the row is updated whatever the handler does next.
                        mRootView.onChannelChanged(null, channel);
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // val stays null unless a value is found. A non-1 code, a missing deviceId
                        // + "_infoData" entry or a missing "3" all report null.
                        String val = null;
                        if (baseEntity.getCode() == 1) {
                            try {
                                // Two-level parse: the outer object maps deviceId + "_infoData" to
                                // a value that is parsed again as JSON. Example: deviceId A1 with
                                // data {"A1_infoData":{"3":"01"}} gives "01". The inner object
                                // comes back from optString as text, so both levels parse.
                                JSONObject jsonObject = new JSONObject(baseEntity.getData().toString());
                                String key = deviceId + "_infoData";
                                if (jsonObject.has(key)) {
                                    jsonObject = new JSONObject(jsonObject.optString(key));
                                    if (jsonObject.has("3")) {
                                        val = jsonObject.optString("3");
                                    }
                                }
                            } catch (Exception ex) {
                                // If the outer data is not JSON at all, the raw text becomes the
                                // value: data 01 gives "01". If the outer data parses but the
                                // inner entry does not, this reparse succeeds and val stays null.
                                // A null data field throws at every step and also leaves null.
                                try {
                                    JSONObject jsonObject1 = new JSONObject(baseEntity.getData().toString());
                                } catch (Exception e2) {
                                    // data is not JSON: use it as the raw value
                                    try {
                                        val = baseEntity.getData().toString();
                                    } catch (Exception e) {
                                    }
                                }

                            }
                        }
                        mRootView.onChannelChanged(val, channel);
                    }
                });
    }

    /**
     * Same two-level read as loadInfoValue, but through queryDeviceStatus with no retry. A non-1
     * code shows the server message and reports null.
     */
    public void loadInfoValueWithMessage(int channel, String deviceId) {
        mModel.queryDeviceStatus(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    onSubscribeInfoValueWithMessage(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyInfoValueWithMessage())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onChannelChanged(null, channel);
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            String val = null;
                            try {
                                JSONObject jsonObject = new JSONObject(baseEntity.getData().toString());
                                String key = deviceId + "_infoData";
                                if (jsonObject.has(key)) {
                                    jsonObject = new JSONObject(jsonObject.optString(key));
                                    if (jsonObject.has("3")) {
                                        val = jsonObject.optString("3");
                                    }
                                }
                            } catch (JSONException e1) {
                                // Only JSON parse failures reach this raw-text fallback. The outer
                                // catch (Exception) below takes anything else, such as a null data
                                // field, and the value found so far is still reported.
                                try {
                                    JSONObject jsonObject1 = new JSONObject(baseEntity.getData().toString());
                                } catch (JSONException e2) {
                                    try {

                                        val = baseEntity.getData().toString();
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (Exception e) {
                            }
                            mRootView.onChannelChanged(val, channel);

                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null to showMessage.
                            mRootView.showMessage(baseEntity.getMessage() + "");
                            mRootView.onChannelChanged(null, channel);
                        }
                    }
                });
    }

    /**
     * Sends switchWirelessOff and reads the reply the same way as the two methods above. The final
     * onChannelChanged runs for every code, so a non-1 code shows the message and then reports
     * null.
     */
    public void loadInfoValueAndNotify(int channel, String deviceId) {
        mModel.switchWirelessOff(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    onSubscribeInfoValueAndNotify(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyInfoValueAndNotify())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.onChannelChanged(null, channel);
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        String val = null;
                        if (baseEntity.getCode() == 1) {
                            try {
                                JSONObject jsonObject = new JSONObject(baseEntity.getData().toString());
                                String key = deviceId + "_infoData";
                                if (jsonObject.has(key)) {
                                    jsonObject = new JSONObject(jsonObject.optString(key));
                                    if (jsonObject.has("3")) {
                                        val = jsonObject.optString("3");
                                    }
                                }
                            } catch (JSONException e1) {
                                // Same raw-text fallback as in loadInfoValue, used when the outer
                                // data is not JSON.
                                try {
                                    JSONObject jsonObject1 = new JSONObject(baseEntity.getData().toString());
                                } catch (JSONException e2) {
                                    try {
                                        val = baseEntity.getData().toString();
                                    } catch (Exception ex) {

                                    }
                                }
                            }

                        } else {
                            mRootView.showMessage(baseEntity.getMessage() + "");

                        }
                        mRootView.onChannelChanged(val, channel);
                    }
                });
    }

    /**
     * No-op hook run from doOnSubscribe. Being static, it cannot reach mRootView, unlike
     * onSubscribeLoading.
     */
    private static void onSubscribeInfoValue(Disposable disposable) throws Exception {

    }

    /**
     * No-op hook run by doFinally after success, error or disposal of the loadInfoValue chain.
     */
    private static void onFinallyInfoValue() throws Exception {

    }

    /**
     * The empty static hooks keep each chain's subscribe and finally steps in place. A view call
     * added here needs the static modifier dropped, since mRootView is an instance field.
     */
    private static void onSubscribeInfoValueWithMessage(Disposable disposable) throws Exception {

    }

    private static void onFinallyInfoValueWithMessage() throws Exception {

    }

    private static void onSubscribeInfoValueAndNotify(Disposable disposable) throws Exception {

    }

    private static void onFinallyInfoValueAndNotify() throws Exception {

    }

    /**
     * Writes "01" for on and "00" for off, and reports a state to the view in each outcome so the
     * toggle matches the device. Code 1 gives the requested state; a non-1 code or an error gives
     * the opposite. Example: isChecked true sends "01"; success reports "01", and a refusal or
     * failure reports "00".
     */
    public void updateSwitchState(Context context, boolean isChecked, String deviceId, String wirelessSwitchId, int wirelessIndex) {
        String values = isChecked ? "01" : "00";
        // wirelessIndex plays the role that channel plays in the load methods: it tells the view
        // which switch row to set.
        mModel.updateWirelessSwitch(values, deviceId, wirelessSwitchId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))
                .doOnSubscribe(disposable -> {
                    onSubscribeSwitchState(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallySwitchState())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 1) {
                            String state = isChecked ? "01" : "00";
                            mRootView.onChannelChanged(state, wirelessIndex);

                        } else {
                            // revert to the previous state
                            String state = !isChecked ? "01" : "00";
                            mRootView.showMessage(data.getMessage() + "");
                            mRootView.onChannelChanged(state, wirelessIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error also flips the toggle back and shows a fixed
                        // server-error string from resources, since there is no server message.
                        String state = !isChecked ? "01" : "00";
                        mRootView.onChannelChanged(state, wirelessIndex);
                        mRootView.showMessage(context.getString(R.string.loading_server_error));
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeSwitchState(Disposable disposable) throws Exception {

    }

    private static void onFinallySwitchState() throws Exception {

    }

    /**
     * Deletes by id behind a loading indicator: showLoading on subscribe, hideLoading in
     * doFinally. setLoading2 gets true only when the server answers code 1, and false on a non-1
     * code or an error.
     */
    public void deleteDevice(Context context, String id) {
        // RetryWithDelay(1, 2) repeats a failed request once, two seconds later. The loading hook
        // sits below retryWhen, so the indicator is shown once across both attempts.
        mModel.deleteWirelessSwitch(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    onSubscribeLoading(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 1) {
                            mRootView.showMessage(data.getMessage());
                            mRootView.setLoading2(true);
                        } else {
                            mRootView.setLoading2(false);
                            mRootView.showMessage(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.setLoading2(false);
                        mRootView.showMessage(context.getString(R.string.del_fail));
                        super.onError(t);
                    }
                });
    }

    /**
     * Instance method, unlike the other static hooks, because it calls mRootView. It pairs with
     * onFinallyLoading to show and hide the indicator.
     */
    private void onSubscribeLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onFinallyLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Sends a fixed comma-separated list of two codes as the query. getWirelessSwitchPResult gets
     * the reply data on code 1, and null on any other code or on error.
     */
    public void loadWirelessSwitchP() {
        String wirelessSwith = "12_ZY,12_ZY_AI";
        mModel.getWirelessSwitchP(wirelessSwith)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    onSubscribeWirelessSwitchPParent(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyWirelessSwitchPParent())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<WirelessSwitchPParentEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<WirelessSwitchPParentEntity> data) {
                        if (data.getCode() == 1) {
                            mRootView.getWirelessSwitchPResult(data.getData());
                        } else {
                            mRootView.getWirelessSwitchPResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.getWirelessSwitchPResult(null);
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeWirelessSwitchPParent(Disposable disposable) throws Exception {

    }

    private static void onFinallyWirelessSwitchPParent() throws Exception {

    }

    /**
     * Queries with a fixed list of two codes. onNext ignores the reply and onError only forwards
     * to the shared handler, so this call gives the view no result.
     */
    public void loadWirelessSwitch() {
        String wirelessSwith = "3_MD_Y,3_MD_T";
        mModel.getWirelessSwitchParent(wirelessSwith)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    onSubscribeWirelessSwitch(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyWirelessSwitch())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<WirelessSwitchParentEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<WirelessSwitchParentEntity> data) {
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeWirelessSwitch(Disposable disposable) throws Exception {

    }

    private static void onFinallyWirelessSwitch() throws Exception {

    }

    /**
     * Loads video info for a device. RetryWithDelay(1, 15) makes one more attempt 15 seconds after
     * a failure, so the error dialog appears only after that second attempt also fails.
     */
    public void loadThrowVideo(String deviceId) {
        mModel.getThrowVideo(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> {
                    onSubscribeThrowVideo(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyThrowVideo())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<ThrowVideoEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<ThrowVideoEntity> data) {
                        if (data.getCode() == 1) {
                            mRootView.getThrowVideoResult(data.getData());

                        } else {
                            // A refusal shows the server message in a failure tip dialog and still
                            // calls getThrowVideoResult with null, so success and refusal both end
                            // in one result call.
                            mRootView.showQMUITipDialog(false, data.getMessage());
                            mRootView.getThrowVideoResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A fixed network-error text is shown because a transport failure carries
                        // no server message.
                        mRootView.showQMUITipDialog(false, "网络异常，请稍后重试");
                        mRootView.getThrowVideoResult(null);
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeThrowVideo(Disposable disposable) throws Exception {

    }

    private static void onFinallyThrowVideo() throws Exception {

    }

    /**
     * Fetches the video token with the same one-retry, 15-second policy as loadThrowVideo.
     * getVideoTokenNewResult receives the data on code 1, and null otherwise, with a tip dialog on
     * refusal or error.
     */
    public void loadVideoToken() {
        mModel.getVideoToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 15))
                .doOnSubscribe(disposable -> {
                    onSubscribeVideoToken(disposable);

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> onFinallyVideoToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<EZVideoEntity>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity<EZVideoEntity> data) {
                        if (data.getCode() == 1) {
                            mRootView.getVideoTokenNewResult(data.getData());

                        } else {
                            mRootView.showQMUITipDialog(false, data.getMessage());
                            mRootView.getVideoTokenNewResult(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showQMUITipDialog(false, "网络异常，请稍后重试");
                        mRootView.getVideoTokenNewResult(null);
                        super.onError(t);
                    }
                });
    }

    private static void onSubscribeVideoToken(Disposable disposable) throws Exception {

    }

    private static void onFinallyVideoToken() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BasePresenter's onDestroy runs first. The field-injected helpers are then nulled so the
        // presenter no longer holds the application, handler, loader or app manager.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
