/*
 * Loads a device's work parameters from the model, turns the returned JSON into a
 * DeviceWorkParamsEntity, and sends parameters edited by the user back to the server. Both
 * requests run on an IO thread with one retry, show the view's loading indicator from subscription
 * until the stream ends, and are tied to the view's lifecycle. The workType string decides which
 * config sections are read and which are written. A successful save is broadcast on the default
 * EventBus so other subscribers receive the saved entity.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DeviceWorkContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.util.ReflectJsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import com.jess.arms.di.scope.ActivityScope;

/**
 * @ClassName: DeviceWorkParamsPresenter
 * @Description 设备工作参数设置presenter
 */
@ActivityScope
public class DeviceWorkParamsPresenter extends BasePresenter<DeviceWorkContract.DeviceWorkModel, DeviceWorkContract.DeviceWorkView> {
    /**
     * Filled in by field injection after the constructor runs. onDestroy sets them back to null,
     * so they are only usable while the presenter is alive.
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
    public DeviceWorkParamsPresenter(DeviceWorkContract.DeviceWorkModel model, DeviceWorkContract.DeviceWorkView rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs first, and only then are the injected references dropped, so the
     * presenter no longer holds the application or the managers.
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
     * 获取设备工作参数
     *
     * @param context    上下文
     * @param workType   设备工作模式
     * @param lan        语言
     * @param deviceCode 设备code
     */
    public void fetchWorkParams(Context context, String workType, String lan, String deviceCode) {
        // The query itself runs on the IO scheduler. Results, the loading hooks and the error
        // callbacks run on the main thread, so the view can be touched directly in every callback
        // below.
        mModel.queryDeviceWork(lan, deviceCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(this::showQueryLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Code 1 is treated as success. Any other code shows the server message
                        // instead.
                        if (entity.getCode() == 1) {
                            try {
                                // The payload is converted to a string and parsed again, so it
                                // must serialize to a JSON object. Otherwise the catch below
                                // reports a parse error.
                                JSONObject vo = new JSONObject(entity.getData().toString());
                                JSONArray array = vo.names();
                                if (array != null && array.length() >= 1) {
                                    for (int i = 0; i < array.length(); i++) {
                                        String jsonKey = "" + array.get(i);
                                        // Only the first key containing "Config" is used, because
                                        // the break after showDeviceWorkParams leaves the loop.
                                        if (jsonKey.contains("Config")) {
                                            JSONObject config = vo.optJSONObject(jsonKey);
                                            DeviceWorkParamsEntity workParamsEntity = new DeviceWorkParamsEntity();
                                            // Section "1" holds the working bounds. A missing
                                            // low2, low, ceiling or high defaults to 0.
                                            if (config.has("1")) {
                                                JSONObject workBoundConfig = config.optJSONObject("1");
                                                DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity = new DeviceWorkParamsEntity.WorkBoundEntity();
                                                workBoundEntity.setLow2(workBoundConfig.has("low2") ? workBoundConfig.optDouble("low2") : 0D);
                                                workBoundEntity.setLow(workBoundConfig.has("low") ? workBoundConfig.optDouble("low") : 0D);
                                                workBoundEntity.setCeiling(workBoundConfig.has("ceiling") ? workBoundConfig.optDouble("ceiling") : 0D);
                                                workBoundEntity.setHigh(workBoundConfig.has("high") ? workBoundConfig.optDouble("high") : 0D);
                                                workParamsEntity.setWorkBoundEntity(workBoundEntity);
                                            }
                                            // Section "2" is the salt value, kept as a string.
                                            if (config.has("2")) {
                                                workParamsEntity.setSalt(config.optString("2"));
                                            }
                                            // Which time sections are read depends on the mode.
                                            // Example: with workType "5" and config
                                            // {"1":{"low":2.5,"high":8},"2":"30","4":{"start":"12:00"}},
                                            // the entity gets low 2.5, high 8, low2 0, ceiling 0,
                                            // salt "30", and a noon entry with start "12:00" and
                                            // end null.
                                            switch (workType) {
                                                case "3":
                                                case "5":
                                                    if (config.has("4")) {
                                                        JSONObject workTime = config.optJSONObject("4");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNoonTimeEntity(oxygenTimeEntity);
                                                    }
                                                    if (config.has("5")) {
                                                        JSONObject workTime = config.optJSONObject("5");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNightTimeEntity(oxygenTimeEntity);
                                                    }
                                                    // The alarm level in section "3" is read only for
                                                    // mode "3", not for mode "5".
                                                    if (workType.equals("3")) {
                                                        if (config.has("3")) {
                                                            workParamsEntity.setAlarmLevel(config.optString("3"));
                                                        }
                                                    }
                                                    break;
                                                // Mode "6_P" reads the same noon and night sections
                                                // as the other modes but no alarm level.
                                                case "6_P":
                                                    if (config.has("4")) {
                                                        JSONObject workTime = config.optJSONObject("4");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNoonTimeEntity(oxygenTimeEntity);
                                                    }
                                                    if (config.has("5")) {
                                                        JSONObject workTime = config.optJSONObject("5");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNightTimeEntity(oxygenTimeEntity);
                                                    }
                                                    break;
                                                case "6_W":
                                                case "6_WP":
                                                    if (config.has("4")) {
                                                        JSONObject workTime = config.optJSONObject("4");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNoonTimeEntity(oxygenTimeEntity);
                                                    }
                                                    if (config.has("5")) {
                                                        JSONObject workTime = config.optJSONObject("5");
                                                        DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                                                        oxygenTimeEntity.setStart(workTime.has("start") ? workTime.optString("start") : null);
                                                        oxygenTimeEntity.setEnd(workTime.has("end") ? workTime.optString("end") : null);
                                                        workParamsEntity.setNightTimeEntity(oxygenTimeEntity);
                                                    }
                                                    break;
                                            }
                                            // The view receives exactly one entity for the matched
                                            // config key, even if it only has the sections that
                                            // were present.
                                            mRootView.showDeviceWorkParams(workParamsEntity);
                                            break;
                                        }
                                    }
                                } else {
                                    // An empty payload object has no keys. The view is cleared and
                                    // shown a data error.
                                    mRootView.showDeviceWorkParams(null);
                                    mRootView.showMessage(context.getString(R.string.data_error));
                                }
                            } catch (Exception e) {
                                // Any exception while parsing clears the view and shows the
                                // parse-error string, for example a section "4" that is not an
                                // object and so leaves workTime null.
                                mRootView.showDeviceWorkParams(null);
                                mRootView.showMessage(context.getString(R.string.data_parse_error));
                            }
                        } else {
                            // For a non-success code the view is cleared and shown the server's
                            // message text.
                            mRootView.showDeviceWorkParams(null);
                            mRootView.showMessage(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures after the retry clear the view and show a data error.
                        // The throwable is then passed to the RxErrorHandler.
                        mRootView.showDeviceWorkParams(null);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * Referenced from doOnSubscribe and doFinally, so showLoading and hideLoading run once each
     * per request.
     */
    private void showQueryLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideQueryLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * saveWorkParams
     * 保存工作参数
     *
     * @param context   上下文
     * @param workType  工作类型
     * @param deviceId  设备id
     * @param paramsVO  工作参数vo
     */
    public void saveWorkParams(Context context, String workType, String deviceId, DeviceWorkParamsEntity paramsVO) {
        // The request body is built synchronously on the calling thread before the stream is
        // subscribed. The upload then follows the same threading, retry and lifecycle rules as the
        // query.
        mModel.uploadDeviceWork(deviceId, buildRequestBody(workType, paramsVO))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(this::showSaveLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSaveLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            // The same entity that was uploaded is posted, so subscribers see
                            // exactly the values that were sent.
                            EventBus.getDefault().post(paramsVO);
                            // Concatenating with an empty string turns a null server message into
                            // the text "null" rather than passing null to the view.
                            mRootView.showMessage("" + baseEntity.getMessage());

                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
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
     * buildRequestBody
     * 构造请求体
     *
     * @param workType  工作模式
     * @param paramsVO 工作参数vo
     * @return RequestBody
     */
    private RequestBody buildRequestBody(String workType, DeviceWorkParamsEntity paramsVO) {
        // The body is a JSON array of objects of the form {"configType":n,"data":"..."}, where
        // data is itself a JSON document stored as a string.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = null;
        JSONArray argus = null;
        try {
            argus = new JSONArray();
            JSONObject bound = new JSONObject();
            bound.put("configType", 1);
            // The bound data is the string from ReflectJsonUtil as is, whereas the time sections
            // below are parsed and re-serialized.
            bound.put("data", ReflectJsonUtil.toJson(paramsVO.getWorkBoundEntity()));
            argus.put(bound);
            JSONObject salt = new JSONObject();
            salt.put("configType", 2);
            JSONObject saltVO = new JSONObject();
            // The salt is wrapped under key "2", mirroring the section number read in
            // fetchWorkParams.
            saltVO.put("2", paramsVO.getSalt());
            salt.put("data", saltVO.toString());
            argus.put(salt);
            // Entry order is bound, then salt, then the mode-specific sections. For mode "3" the
            // array holds five entries with configType 1, 2, 4, 5 and 3. For mode "5" it holds
            // four, and for any other mode, "6_P" included, only the first two.
            switch (workType) {
                case "3":
                case "5":
                    JSONObject noon1 = new JSONObject();
                    noon1.put("configType", 4);
                    // Round-tripping through JSONObject makes a conversion result that is not a
                    // JSON object throw, so the remaining entries are skipped.
                    noon1.put("data", new JSONObject(ReflectJsonUtil.toJson(paramsVO.getNoonTimeEntity())).toString());
                    argus.put(noon1);
                    JSONObject night2 = new JSONObject();
                    night2.put("configType", 5);
                    night2.put("data", new JSONObject(ReflectJsonUtil.toJson(paramsVO.getNightTimeEntity())).toString());
                    argus.put(night2);
                    // An alarm level entry is added only in mode "3", matching what
                    // fetchWorkParams reads.
                    if (workType.equals("3")) {
                        JSONObject alarmLevelVO = new JSONObject();
                        alarmLevelVO.put("configType", 3);
                        JSONObject alarmLevel = new JSONObject();
                        alarmLevel.put("3", paramsVO.getAlarmLevel());
                        alarmLevelVO.put("data", alarmLevel.toString());
                        argus.put(alarmLevelVO);
                    }
                    break;
                // Modes "6_W" and "6_WP" send the noon and night time sections but no alarm level.
                case "6_W":
                case "6_WP":
                    JSONObject noon2 = new JSONObject();
                    noon2.put("configType", 4);
                    noon2.put("data", new JSONObject(ReflectJsonUtil.toJson(paramsVO.getNoonTimeEntity())).toString());
                    argus.put(noon2);
                    JSONObject night3 = new JSONObject();
                    night3.put("configType", 5);
                    night3.put("data", new JSONObject(ReflectJsonUtil.toJson(paramsVO.getNightTimeEntity())).toString());
                    argus.put(night3);
                    break;
            }
        } catch (Exception e) {
            // the entries built before the failure are still sent
        }
        // After an exception the array still holds the entries added before it, and those are
        // serialized as the body.
        if (argus != null) {
            body = RequestBody.create(mediaType, argus.toString());
        }
        return body;
    }

    /**
     * The save request uses its own pair of hooks but drives the same loading indicator as the
     * query.
     */
    private void showSaveLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    private void hideSaveLoading() throws Exception {
        mRootView.hideLoading();
    }


}
