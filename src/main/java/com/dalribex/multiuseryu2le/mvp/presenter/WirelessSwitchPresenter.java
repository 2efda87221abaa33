/*
 * Loads and updates wireless switch data for a view. Results about a single switch are sent back
 * with the position the caller passed in. Two loaders fetch parent lists for one fixed key string
 * and hand the view either the data or null. Three methods send a switch id through different
 * model requests and extract one value from the returned JSON. One method sends an on or off
 * command and reports the state the switch should show. Every request runs on an IO thread,
 * delivers on the main thread, shows no loading indicator and is bound to the view's lifecycle.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.WirelessSwitchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
public class WirelessSwitchPresenter extends BasePresenter<WirelessSwitchContract.Model, WirelessSwitchContract.View2> {
    /**
     * Handed to each ErrorHandleSubscriber, so that errors, after onError has updated the view,
     * reach the app-wide handler.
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
     * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
     * every request below uses.
     */
    @Inject
    public WirelessSwitchPresenter(WirelessSwitchContract.Model model, WirelessSwitchContract.View2 rootView) {
        super(model, rootView);
    }

    // Parses the device work parameters, keyed by parameter number
    private DeviceWorkParamsEntity getWaterParam(String nJsonStr) {
        try {
            DeviceWorkParamsEntity nDatas = null;
            JSONObject nJSONObject = new JSONObject(nJsonStr);
            JSONArray nJSONArray = nJSONObject.names();
            if (nJSONArray != null) {
                nDatas = new DeviceWorkParamsEntity();
                for (int i = 0; i < nJSONArray.length(); i++) {
                    int flag = Integer.valueOf(""+nJSONArray.get(i)).intValue();
                    JSONObject jsonObject = nJSONObject.optJSONObject(flag+"");
                    if (jsonObject == null || "".equals(jsonObject) || "null".equals(jsonObject)){ continue;}
                    switch (flag) {
                        case 1:
                            DeviceWorkParamsEntity.WorkBoundEntity tem = new DeviceWorkParamsEntity.WorkBoundEntity();
                            tem.setLow2(jsonObject.has("low2") ? jsonObject.optDouble("low2") : 0.0);
                            tem.setLow(jsonObject.has("low") ? jsonObject.optDouble("low") : 0.0);
                            tem.setCeiling(jsonObject.has("ceiling") ? jsonObject.optDouble("ceiling") : 0.0);
                            tem.setHigh(jsonObject.has("high") ? jsonObject.optDouble("high") : 0.0);
                            nDatas.setWorkBoundEntity(tem);
                            break;
                        case 2:
                            nDatas.setSalt(jsonObject.has(flag+"") ? jsonObject.optString(flag+"") : null);
                            break;
                        case 4:
                            DeviceWorkParamsEntity.OxygenTimeEntity nd = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            nd.setStart(jsonObject.has("start") ? jsonObject.optString("start") : null);
                            nd.setEnd(jsonObject.has("end") ? jsonObject.optString("end") : null);
                            nDatas.setNoonTimeEntity(nd);

                            break;
                        case 5:
                            DeviceWorkParamsEntity.OxygenTimeEntity nsd = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            nsd.setStart(jsonObject.has("start") ? jsonObject.optString("start") : null);
                            nsd.setEnd(jsonObject.has("end") ? jsonObject.optString("end") : null);
                            nDatas.setNightTimeEntity(nsd);
                            break;
                        case 11:
                            DeviceWorkParamsEntity.WaterTemBoundEntity heatTem = new DeviceWorkParamsEntity.WaterTemBoundEntity();
                            heatTem.setLowLimit(jsonObject.has("start") ? jsonObject.optDouble("start") : 0.0);
                            heatTem.setHighLimit(jsonObject.has("end") ? jsonObject.optDouble("end") : 0.0);
                            nDatas.setWaterTemBoundEntity(heatTem);
                            break;
                        case 15:
                            DeviceWorkParamsEntity.OxygenTimeEntity ph = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            ph.setStart(jsonObject.has("start") ? jsonObject.optString("start") : null);
                            ph.setEnd(jsonObject.has("end") ? jsonObject.optString("end") : null);
                            nDatas.setPhEntity(ph);
                            break;
                        case 23:
                            DeviceWorkParamsEntity.KBEntity kb = new DeviceWorkParamsEntity.KBEntity();
                            kb.setK(jsonObject.has("k") ? jsonObject.optDouble("k") : 0.0);
                            kb.setB(jsonObject.has("b") ? jsonObject.optDouble("b") : 0.0);
                            nDatas.setKbEntity(kb);
                            break;
                    }
                }
            }
            return nDatas;
        } catch (Exception e) {
            return null;
        }
    }

    public void loadPresetParams() {
        // Both keys in the string go out in one request, with retries off because the limit is 0.
        // The empty doOnSubscribe and doFinally mean no loading indicator is shown.
        mModel.loadSwitchPParent("3_MD_Y,3_MD_T").subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity<WirelessSwitchPParentEntity>>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity<WirelessSwitchPParentEntity>>(errorHandler) {
            @Override
            public void onNext(BaseEntity<WirelessSwitchPParentEntity> response) {
                // Only code 1 passes the data on. Any other code, like an error, gives
                // showSwitchPParent a null, so the view must accept null as nothing loaded.
                if (response.getCode() == 1) {
                    mRootView.showSwitchPParent(response.getData());
                    return;
                }
                mRootView.showSwitchPParent(null);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showSwitchPParent(null);
                super.onError(throwable);
            }
        });
    }

    public void loadConfigParams() {
        // Same flow as loadPresetParams but through loadSwitchParent and showSwitchParent with the
        // same key string. A non-1 code or an error yields null.
        mModel.loadSwitchParent("3_MD_Y,3_MD_T").subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity<WirelessSwitchParentEntity>>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity<WirelessSwitchParentEntity>>(errorHandler) {
            @Override
            public void onNext(BaseEntity<WirelessSwitchParentEntity> response) {
                if (response.getCode() == 1) {
                    mRootView.showSwitchParent(response.getData());
                    return;
                }
                mRootView.showSwitchParent(null);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showSwitchParent(null);
                super.onError(throwable);
            }
        });
    }

    /**
     * Queries the status of one switch id and reports a single value to the view at the given
     * position. Unlike the two variants below, a non-1 code shows no message and reports null.
     */
    public void loadInfoValue(int position, String id) {
        mModel.queryStatus(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                String workData = null;
                if (response.getCode() == 1) {
                    try {
                        // The data is read as JSON holding an object under the key id +
                        // "_infoData", whose entry "3" is the value reported. For example, id "7"
                        // with {"7_infoData":{"3":"01"}} gives "01"; a missing key leaves null.
                        JSONObject jHsbre = new JSONObject(response.getData().toString());
                        String hsbreData = id+"_infoData";
                        if ( jHsbre.has(hsbreData)){
                            JSONObject jHsbreD = new JSONObject(jHsbre.optString(hsbreData));
                            if ( jHsbreD.has("3"))
                                workData = jHsbreD.optString("3");
                        }
                    } catch (Exception e) {
                        // Data that is not JSON is taken as the value itself
                        try {
                            // This second parse tells two failures apart. If the outer data was
                            // valid JSON and only the nested value failed, it succeeds and
                            // workData stays null. Only when the data itself is not JSON, such as
                            // the plain text 01, does the raw string become the value.
                            JSONObject jHsbre = new JSONObject(response.getData().toString());
                        } catch (Exception e2){
                            try {
                                // A null data field makes this throw as well, and the empty catch
                                // turns that into a null result.
                                workData = response.getData().toString();
                            } catch (Exception e3){

                            }
                        }
                    }

                }
                // Called for every response, so the view always hears back for this position, with
                // null when nothing was extracted.
                mRootView.showOperateResult(workData, position);
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network or parsing failure the position still gets a null result before the
                // error goes to the global handler.
                mRootView.showOperateResult(null, position);
                super.onError(throwable);
            }
        });
    }

    /**
     * Sends the id through the model's deleteSwitch request and reads the reply as loadInfoValue
     * does. A non-1 code shows the server message and reports null.
     */
    public void loadInfoValueFallback(int position, String id) {
        mModel.deleteSwitch(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                String workData = null;
                if (response.getCode() == 1) {
                    try {
                        JSONObject jHsbre = new JSONObject(response.getData().toString());
                        String hsbreData = id+"_infoData";
                        if ( jHsbre.has(hsbreData)){
                            JSONObject jHsbreD = new JSONObject(jHsbre.optString(hsbreData));
                            if ( jHsbreD.has("3"))
                                workData = jHsbreD.optString("3");
                        }
                    } catch (JSONException e) {
                        // Only JSON errors reach this fallback. Any other exception, such as one
                        // from a null data field, falls to the last catch and leaves workData
                        // null.
                        try {
                            JSONObject jHsbre = new JSONObject(response.getData().toString());
                        } catch (JSONException e3) {
                            try {
                                workData = response.getData().toString();
                            } catch (Exception e2){
                            }
                        }
                    } catch (Exception e2){
                    }
                    // Reached after either catch, so a successful code always reports to the view;
                    // the return skips the failure branch below.
                    mRootView.showOperateResult(workData, position);
                    return;
                }
                mRootView.showMessage(""+ response.getMessage());
                mRootView.showOperateResult(null, position);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showOperateResult(null, position);
                super.onError(throwable);
            }
        });
    }

    /**
     * Sends the id through the model's cancelSwitch request and parses the reply as loadInfoValue
     * does. A non-1 code shows the server message, then reports null because workData is still
     * unset.
     */
    public void loadInfoValueSimple(int position, String id) {
        mModel.cancelSwitch(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                String workData = null;
                if (response.getCode() == 1) {
                    try {
                        JSONObject jHsbre = new JSONObject(response.getData().toString());
                        String hsbreData = id+"_infoData";
                        if ( jHsbre.has(hsbreData)){
                            JSONObject jHsbreD = new JSONObject(jHsbre.optString(hsbreData));
                            if ( jHsbreD.has("3"))
                                workData = jHsbreD.optString("3");
                        }
                    } catch (JSONException e) {
                        // The same nested fallback as in loadInfoValue, but here only
                        // JSONException is caught at each level.
                        try {
                            JSONObject jHsbre = new JSONObject(response.getData().toString());
                        } catch (JSONException e3) {
                            try {
                                workData = response.getData().toString();
                            } catch (Exception e2){
                            }
                        }
                    }
                }else {
                    mRootView.showMessage(""+ response.getMessage());
                }
                mRootView.showOperateResult(workData, position);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showOperateResult(null, position);
                super.onError(throwable);
            }
        });
    }

    /**
     * Sends an on or off command for one switch and reports the state the switch at that position
     * should display. That is the requested state on success and the opposite state otherwise.
     */
    public void updateSwitchState(final Context context, boolean open, String id, String state, int position) {
        String sign;
        if (open) {
            // The sign encodes the requested state, "01" for open and "00" for closed, and is sent
            // along with the id and state strings.
            sign = "01";
        } else {
            sign = "00";
        }
        mModel.saveSwitch(sign, id, state).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1)).doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {}).compose(RxLifecycleUtils.<BaseEntity>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
            @Override
            public void onNext(BaseEntity response) {
                int code = response.getCode();
                // For example, open = true with code 1 reports "01". The same call with any other
                // code reports "00" and also shows the server message.
                if (code == 1) {
                    String sw = "00";
                    if (open)
                        sw = "01";
                    mRootView.showOperateResult(sw, position);
                }else {
                    String sw = "01";
                    if (open)
                        sw = "00";
                    mRootView.showMessage(""+ response.getMessage());
                    mRootView.showOperateResult(sw, position);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error also reports the opposite of the requested state, so open = false
                // yields "01". A generic string resource is then shown and the error passes to the
                // global handler.
                String val = "00";
                if (!open)
                    val = "01";
                mRootView.showOperateResult(val, position);
                mRootView.showMessage(context.getString(R.string.loading_server_error));
                super.onError(throwable);
            }
        });
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the injected references are cleared. Any request method called
        // after this would build its subscriber with a null errorHandler.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
