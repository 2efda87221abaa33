/*
 * Reads and writes a device's k and b values through the injected model. sendKbConfig wraps a KB
 * entity in a JSON array and uploads it. fetchKbConfig downloads the work parameters and pulls k
 * and b from whichever of two layouts the response uses. Both run the request on an IO thread,
 * show and hide loading on the main thread, retry once after two seconds and stop with the view's
 * lifecycle. Code 1 means success.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.DeviceWorkParamsContract;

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
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class SetKBPresenter extends BasePresenter<DeviceWorkParamsContract.Model, DeviceWorkParamsContract.View2> {
    /**
     * Given to each ErrorHandleSubscriber so failures also reach the shared handler; set to null
     * in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SetKBPresenter(DeviceWorkParamsContract.Model model, DeviceWorkParamsContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Builds the upload body [{"configType":23,"data":<params as JSON>}], sent as
     * application/json. The array exists before anything here can throw, so a body is always
     * returned. If serialising fails before the put, the body is "[]".
     */
    private RequestBody buildKbRequestBody(DeviceWorkParamsEntity.KBEntity params){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = null;
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            JSONObject kbJson = new JSONObject();
            // The same 23 is the wrapper key fetchKbConfig looks for when reading values back.
            kbJson.put("configType", 23);
            kbJson.put("data", ReflectJsonUtil.toJson(params));
            jsonArray.put(kbJson);
        } catch (Exception _e) {
        }
        if (jsonArray != null) {
            requestBody = RequestBody.create(JSON, jsonArray.toString());
        }
        return requestBody;
    }

    /**
     * The Disposable parameter and throws clause let these helpers be called from the
     * doOnSubscribe and doFinally lambdas.
     */
    private void showFetchLoading(Disposable _disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideFetchLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showSendLoading(Disposable _disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideSendLoading() throws Exception {
        mRootView.hideLoading();
    }



    /**
     * The body is built once, when this method runs, so a retry resends the same body. Both
     * outcomes call onParamsSaved and show the server message; a network error shows a generic
     * string.
     */
    public void sendKbConfig(Context context, String paramSn, DeviceWorkParamsEntity.KBEntity kbEntity) {
        mModel.uploadWorkParams(paramSn, buildKbRequestBody(kbEntity)
        ).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showSendLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSendLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseEntity stringBaseEntity) {
                        if (stringBaseEntity.getCode() == 1) {
                            mRootView.onParamsSaved(true);
                            mRootView.showMessage("" + stringBaseEntity.getMessage());
                        } else {
                            mRootView.onParamsSaved(false);
                            mRootView.showMessage(stringBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onParamsSaved(false);
                        mRootView.showMessage(context.getString(R.string.data_error));
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected collaborators after the base cleanup, so nothing here is held once
        // the screen is destroyed.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Fetches the work parameters for target and paramSn. When the expected key is missing from
     * the data, the view gets no KB callback at all.
     */
    public void fetchKbConfig(Context context, String target, String paramSn) {
        mModel.getWorkParams(target, paramSn)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> showFetchLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFetchLoading())
                .compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseEntity deviceKBEntityBaseEntity) {
                        if (deviceKBEntityBaseEntity.getCode() == 1) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(deviceKBEntityBaseEntity.getData().toString());
                                // For example, target "A1" gives the key "A1_infoConfig".
                                String infoObjName =  target + "_" + "infoConfig";
                                //规则1：传过来的对象是否包含该值
                                if (jsonObject.has(infoObjName)) {
                                    //获取_infoConfig数据
                                    JSONObject infoObj = jsonObject.getJSONObject(infoObjName);
                                    DeviceWorkParamsEntity.KBEntity kbEntity = new DeviceWorkParamsEntity.KBEntity();
                                    // Example: {"23":{"k":1.2,"b":0.5}} and {"k":1.2,"b":0.5} both
                                    // give k 1.2 and b 0.5. A missing k or b leaves that field as
                                    // the new entity was constructed.
                                    if (infoObj.has("23")) {
                                        //规则2：信息是以 23 为key存放
                                        JSONObject get23Obj = infoObj.getJSONObject("23");
                                        if (get23Obj.has("k")) {
                                            // optDouble yields NaN when the value cannot be read
                                            // as a number.
                                            kbEntity.setK(get23Obj.optDouble("k"));
                                        }
                                        if (get23Obj.has("b")) {
                                            kbEntity.setB(get23Obj.optDouble("b"));
                                        }
                                    } else {
                                        //规则3：信息是直接存放的没有用key包裹
                                        if (infoObj.has("k")) {
                                            kbEntity.setK(infoObj.optDouble("k"));
                                        }
                                        if (infoObj.has("b")) {
                                            kbEntity.setB(infoObj.optDouble("b"));
                                        }
                                    }

                                    mRootView.showKbParams(kbEntity);
                                }
                            } catch (JSONException _e) {
                                // getJSONObject throws when the value under the key is not an
                                // object, and so does parsing data that is not JSON. Either way
                                // the view gets null and a message.
                                mRootView.showKbParams(null);
                                mRootView.showMessage(context.getString(R.string.calibration501_subhead_title));
                            }
                        } else {
                            mRootView.showKbParams(null);
                            mRootView.showMessage(deviceKBEntityBaseEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error, left after the single retry, clears the view's values
                        // and shows a generic failure string.
                        mRootView.showKbParams(null);
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        super.onError(e);
                    }
                });
    }
}
