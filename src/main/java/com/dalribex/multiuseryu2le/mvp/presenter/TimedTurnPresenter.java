/*
 * Uploads a device's timed-control configuration and broadcasts what was saved. submitTurnConfig
 * calls buildRecordArray to wrap the view's data for one config type into a single-record JSON
 * array, turns that into a request body with buildRequestBody, and posts it through the model for
 * the given device id. A loading indicator covers the request. On a code-1 reply the saved control
 * data is published on EventBus as a StringHolder keyed by the config type, or a MarkerEvent is
 * posted when that data cannot be found or read.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.contract.UploadContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PlcConfigEntity;
import com.dalribex.multiuseryu2le.mvp.ui.event.MarkerEvent;
import com.dalribex.multiuseryu2le.mvp.ui.event.StringHolder;
import com.dalribex.multiuseryu2le.util.ReflectJsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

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

@ActivityScope
public class TimedTurnPresenter extends BasePresenter<UploadContract.Model, UploadContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public TimedTurnPresenter(UploadContract.Model model, UploadContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Returns a JSONArray holding one object {configType, deviceInfoId, data}. The array is empty
     * when the type is not handled or any step throws, because the record is appended only at the
     * end of each case. For list types each element is serialized with ReflectJsonUtil and
     * numbered from 1, and data carries that object as a string. Two entries therefore give data =
     * "{\"1\":{...},\"2\":{...}}" rather than a nested object.
     */
    private JSONArray buildRecordArray(int configType, String deviceId, Object data) {
        JSONArray ret = null;
        try {
            List dataList = null;
            ret = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("configType", configType);
            jsonObject.put("deviceInfoId", deviceId);
            StringBuffer buffer = new StringBuffer();
            // Types 21, 24, 26 and 28 expect a list of PushOxyReserEntity, and type 25 expects a
            // list of PollutionEntity. A wrong element type throws ClassCastException and a null
            // list throws NullPointerException; both are caught below.
            switch (configType) {
                case 21://设备定时控制
                case 24:
                    dataList = (List) data;
                    int size = dataList.size();
                    JSONObject timeObject = new JSONObject();
                    for (int i = 0; i < size; i++) {
                        PlcConfigEntity.PushOxyReserEntity entity = (PlcConfigEntity.PushOxyReserEntity) dataList.get(i);
                        JSONObject jsonObject1 = new JSONObject(ReflectJsonUtil.toJson(entity));
                        // Keys are 1-based positions: i + 1 + "" evaluates i + 1 first, so index 0
                        // becomes "1".
                        timeObject.put(i + 1 + "", jsonObject1);
                    }
                    jsonObject.put("data", buffer.append(timeObject.toString()).toString());
                    ret.put(jsonObject);
                    break;

                case 25:
                    dataList = (List) data;
                    size = dataList.size();
                    timeObject = new JSONObject();
                    for (int i = 0; i < size; i++) {
                        PlcConfigEntity.PollutionEntity entity = (PlcConfigEntity.PollutionEntity) dataList.get(i);
                        JSONObject jsonObject1 = new JSONObject(ReflectJsonUtil.toJson(entity).toString());
                        timeObject.put(i + 1 + "", jsonObject1);
                    }
                    jsonObject.put("data", buffer.append(timeObject.toString()).toString());
                    ret.put(jsonObject);
                    break;
                case 26:
                    dataList = (List) data;
                    size = dataList.size();
                    timeObject = new JSONObject();
                    for (int i = 0; i < size; i++) {
                        PlcConfigEntity.PushOxyReserEntity entity = (PlcConfigEntity.PushOxyReserEntity) dataList.get(i);
                        JSONObject jsonObject1 = new JSONObject(ReflectJsonUtil.toJson(entity).toString());
                        timeObject.put(i + 1 + "", jsonObject1);
                    }
                    jsonObject.put("data", buffer.append(timeObject.toString()).toString());
                    ret.put(jsonObject);
                    break;
                // Type 27 takes a single FeedingEntity, not a list, and stores ReflectJsonUtil's
                // output directly with no numbering.
                case 27: {
                    PlcConfigEntity.FeedingEntity entity = (PlcConfigEntity.FeedingEntity) data;
                    jsonObject.put("data", ReflectJsonUtil.toJson(entity));
                    ret.put(jsonObject);
                    break;
                }

                case 28:
                    dataList = (List) data;
                    size = dataList.size();
                    timeObject = new JSONObject();
                    for (int i = 0; i < size; i++) {
                        PlcConfigEntity.PushOxyReserEntity entity = (PlcConfigEntity.PushOxyReserEntity) dataList.get(i);
                        JSONObject jsonObject1 = new JSONObject(ReflectJsonUtil.toJson(entity).toString());
                        timeObject.put(i + 1 + "", jsonObject1);
                    }
                    jsonObject.put("data", buffer.append(timeObject.toString()).toString());
                    ret.put(jsonObject);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

        return ret;
    }

    /**
     * Wraps the array as a UTF-8 JSON body; a null array yields a null body. buildRecordArray
     * always returns an array, possibly empty, so an unhandled type still sends [].
     */
    private RequestBody buildRequestBody(JSONArray value) {
        RequestBody ret = null;
        if (value != null) {
            ret = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value.toString());
        }

        return ret;
    }

    /**
     * Runs from doOnSubscribe on the main thread to show the loading view. onSubmitEnd hides it
     * from doFinally after success, error or disposal.
     */
    private void onSubmitStart(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void onSubmitEnd() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * configType must be a decimal string, because Integer.valueOf throws NumberFormatException
     * for anything else before the request is built. The device id is used whole here, and the
     * request is retried once on error, per RetryWithDelay(1, 2).
     */
    public void submitTurnConfig(Context context, String configType, String deviceId, Object obj) {
        JSONArray jsonObject = buildRecordArray(Integer.valueOf(configType), deviceId, obj);
        RequestBody body = buildRequestBody(jsonObject);

        mModel.uploadFile(deviceId, body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onSubmitStart(disposable))//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            try {
                                // For type 21 the server reply is not read; the data string just
                                // sent is parsed back and posted as {"21":{...}}. If the request
                                // array was empty, optJSONObject(0) returns null, and the
                                // resulting exception leads to a MarkerEvent.
                                if (Integer.valueOf(configType) == 21) {//定时控制
                                    JSONObject request = jsonObject.optJSONObject(0);
                                    String data = request.optString("data");

                                    JSONObject object = new JSONObject();//key为上传时的control type
                                    object.put(configType, new JSONObject(data));
                                    EventBus.getDefault().post(new StringHolder(new JSONObject(object.toString()).toString()));
                                } else {
                                    // Other types read the saved control data from the reply. The
                                    // data field is turned to text and parsed as a JSON object,
                                    // and the string under "<deviceId>_controllerConfig" is parsed
                                    // and posted under the config type. For example, id "d7" with
                                    // type "25" looks for "d7_controllerConfig" and posts
                                    // {"25":{...}}. A null data field makes toString throw, which
                                    // the catch turns into a MarkerEvent.
                                    Object workData = baseEntity.getData();
                                    if (!TextUtils.isEmpty(workData.toString())) {
                                        JSONObject object = new JSONObject(workData.toString());
                                        String key = deviceId + "_controllerConfig";
                                        if (object.has(key)) {
                                            JSONObject controller = new JSONObject();//key为上传时的control type
                                            controller.put(configType, new JSONObject(object.optString(key)));
                                            EventBus.getDefault().post(new StringHolder(new JSONObject(controller.toString()).toString()));
                                        } else {//返回值data没有控制数据
                                            EventBus.getDefault().post(new MarkerEvent());
                                        }
                                    } else {//返回值data没有控制数据
                                        EventBus.getDefault().post(new MarkerEvent());
                                    }
                                }

                            } catch (Exception e) {
                                EventBus.getDefault().post(new MarkerEvent());
                            }
                            // Upload is re-enabled for every code-1 reply, whichever event was
                            // posted; other codes only show the server message.
                            mRootView.setUploadEnabled(true);
                        } else {
                            mRootView.showMessage(baseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors show the data_error string from the passed context, then go to
                        // the base subscriber and its RxErrorHandler.
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(t);
                    }
                });
    }

    /**
     * The base teardown runs first, then the injected references are released.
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
