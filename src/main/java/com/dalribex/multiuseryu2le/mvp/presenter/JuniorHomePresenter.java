/*
 * Requests pond and device data through the model and turns the replies into items for a home
 * screen view. loadHomeData flattens each pond into a pond item followed by items for its sensor,
 * switch and PLC devices. It parses each device's JSON state itself and passes each device's JSON
 * config to parseDeviceWorkParams, then calls showHomeList once with the whole list.
 * loadSensorData, loadControlData and loadAlarmData each fetch data for one id and report a single
 * status string for a list position through showHomeStatus. Each request makes its model call on
 * the io scheduler, delivers results on the main thread and is bound to the view's lifecycle. On
 * failure each one passes null to the view, then hands the error to the injected RxErrorHandler.
 */
package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;

import app.contract.HomeFragmentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.di.scope.ActivityScope;

/**
 * Activity-scoped, so a screen's Dagger component shares one instance. The model and view arrive
 * through the constructor, and the annotated fields below are filled by field injection after
 * construction.
 */
@ActivityScope
public class JuniorHomePresenter extends BasePresenter<HomeFragmentContract.Model, HomeFragmentContract.View2> {
    /**
     * Given to every ErrorHandleSubscriber, so a throwable passed to super.onError reaches the
     * app-wide handler. It is set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * This field and the image loader and app manager below are field-injected and set to null in
     * onDestroy.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view, and BasePresenter keeps them as mModel and mRootView,
     * which every load method below uses.
     */
    @Inject
    public JuniorHomePresenter(HomeFragmentContract.Model model, HomeFragmentContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Turns a device config JSON object, whose keys are numeric type codes and whose values are
     * objects, into a DeviceWorkParamsEntity. Codes 1, 2, 4, 5, 11, 15 and 23 each fill one part.
     * Other codes, and keys whose value is not a JSON object, are ignored. The result is null for
     * an empty object and for any parse failure, so one bad key discards the whole config.
     * Example: {"1":{"low":3,"high":8}} gives a work bound with low 3, high 8, and low2 and
     * ceiling 0.
     */
    private DeviceWorkParamsEntity parseDeviceWorkParams(String deviceConfig) {

        try {
            // Throws JSONException when the text is not a JSON object, and the catch at the end
            // then returns null.
            JSONObject object = new JSONObject(deviceConfig);
            // names() is null for an object with no keys, which leaves the result null.
            JSONArray array = object.names();

            // Key count, kept at 0 when there are no keys so the loop does not run.
            int len = 0;

            DeviceWorkParamsEntity deviceWorkParams = null;

            if (array != null) {

                // Created only once keys exist; parts for codes absent from the config stay unset
                // on the entity.
                deviceWorkParams = new DeviceWorkParamsEntity();
                len = array.length();
                for (int i = 0; i < len; i++) {
                    // Keys are strings. A non-numeric key throws NumberFormatException, which the
                    // outer catch turns into a null result for the whole config.
                    int dt = Integer.valueOf("" + array.get(i));
                    // optJSONObject gives null when the value is a number, string or array, so
                    // such entries are skipped by the check below.
                    JSONObject row = object.optJSONObject("" + dt);
                    if (row == null || "".equals(row) || "null".equals(row)) {
                        continue;
                    }
                    // Each recognised code builds one part; a repeated code cannot occur because
                    // JSON object keys are unique.
                    switch (dt) {
                        case 1:
                            DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity = new DeviceWorkParamsEntity.WorkBoundEntity();
                            // Each of the four bounds defaults to 0 when its key is missing. A
                            // present but non-numeric value becomes NaN through optDouble.
                            double low2 = row.has("low2") ? row.optDouble("low2") : 0d;
                            workBoundEntity.setLow2(low2);
                            double low = row.has("low") ? row.optDouble("low") : 0d;
                            workBoundEntity.setLow(low);
                            double ceiling = row.has("ceiling") ? row.optDouble("ceiling") : 0d;
                            workBoundEntity.setCeiling(ceiling);
                            double high = row.has("high") ? row.optDouble("high") : 0d;
                            workBoundEntity.setHigh(high);
                            deviceWorkParams.setWorkBoundEntity(workBoundEntity);
                            break;
                        case 2:
                            // The value is read from key "2" inside the entry for code 2, not from
                            // code 2 itself, and stays null when that inner key is absent.
                            String salt = row.has("2") ? row.optString("2") : null;
                            deviceWorkParams.setSalt(salt);
                            break;
                        case 4:
                            // Codes 4, 5 and 15 share the start/end shape of OxygenTimeEntity and
                            // differ only in the setter that receives it. Start and end are kept
                            // as strings, or null when missing.
                            DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            String start = row.has("start") ? row.optString("start") : null;
                            oxygenTimeEntity.setStart(start);
                            String end = row.has("end") ? row.optString("end") : null;
                            oxygenTimeEntity.setEnd(end);
                            deviceWorkParams.setNoonTimeEntity(oxygenTimeEntity);
                            break;
                        case 5:
                            // Same parsing as code 4; only the target setter differs.
                            DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity2 = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            String start2 = row.has("start") ? row.optString("start") : null;
                            oxygenTimeEntity2.setStart(start2);
                            String end2 = row.has("end") ? row.optString("end") : null;
                            oxygenTimeEntity2.setEnd(end2);
                            deviceWorkParams.setNightTimeEntity(oxygenTimeEntity2);
                            break;
                        case 11:
                            DeviceWorkParamsEntity.WaterTemBoundEntity waterTemBoundEntity = new DeviceWorkParamsEntity.WaterTemBoundEntity();
                            // Code 11 reuses the start and end keys but reads them as numbers,
                            // giving the lower and upper limit, each 0 when missing.
                            double lowLimt = row.has("start") ? row.optDouble("start") : 0d;
                            waterTemBoundEntity.setLowLimit(lowLimt);
                            double highlimt = row.has("end") ? row.optDouble("end") : 0d;
                            waterTemBoundEntity.setHighLimit(highlimt);
                            deviceWorkParams.setWaterTemBoundEntity(waterTemBoundEntity);
                            break;
                        case 15:
                            // Same start/end parsing as codes 4 and 5, stored through setPhEntity.
                            DeviceWorkParamsEntity.OxygenTimeEntity oxygenTimeEntity4 = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            String start4 = row.has("start") ? row.optString("start") : null;
                            oxygenTimeEntity4.setStart(start4);
                            String end4 = row.has("end") ? row.optString("end") : null;
                            oxygenTimeEntity4.setEnd(end4);
                            deviceWorkParams.setPhEntity(oxygenTimeEntity4);
                            break;
                        case 23:
                            DeviceWorkParamsEntity.KBEntity kbEntity = new DeviceWorkParamsEntity.KBEntity();
                            // Both coefficients default to 0 when missing.
                            double k = row.has("k") ? row.optDouble("k") : 0d;
                            kbEntity.setK(k);
                            double b = row.has("b") ? row.optDouble("b") : 0d;
                            kbEntity.setB(b);
                            deviceWorkParams.setKbEntity(kbEntity);
                            break;
                    }


                }
            }


            // Null here only when the config had no keys; otherwise some parts may still be unset
            // if their codes were absent.
            return deviceWorkParams;
        } catch (Exception e) {

            // Any failure, including the number format error above, discards the partly built
            // entity rather than returning it.
            return null;
        }
    }

    /**
     * Fetches detail for one id and passes the value under key "3" of its "<id>_infoData" entry to
     * showHomeStatus for the given position. It passes null when the entry is missing or the
     * request fails.
     */
    public void loadSensorData(int position, String id) {

        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, and observeOn delivers
        // onNext and onError on the main thread, where the view may be touched. bindToLifecycle
        // disposes the request when the view's lifecycle ends.
        mModel.loadOriginalDetail(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 1)).doOnSubscribe(disposable -> {
            showSensorLoading(disposable);

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally runs after completion, error or disposal, so this hide hook follows the
            // show hook in every case.
            hideSensorLoading();

        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
            @Override
            public void onNext(BaseEntity entity) {
                // Only code 1 counts as success. Any other code leaves data null but still reaches
                // showHomeStatus below.
                int code = entity.getCode();

                String data = null;
                if (code == 1) {

                    try {

                        // The reply body is reparsed from its toString text. optString returns the
                        // info entry's JSON text whether it is a nested object or a string, so
                        // that text is parsed a second time.
                        JSONObject object = new JSONObject(entity.getData().toString());

                        if (object.has(id + "_infoData")) {
                            JSONObject obj = new JSONObject(object.optString(id + "_infoData"));
                            if (obj.has("3")) {
                                data = obj.optString("3");

                            }
                        }

                    } catch (JSONException e) {
                        // The body is parsed again to tell which parse failed. If the body itself
                        // is not JSON, its raw text becomes the status; for example, body text
                        // "offline" gives data "offline". If only the inner entry was malformed,
                        // the body parses here and data stays null.
                        try {
                            new JSONObject(entity.getData().toString());
                        } catch (JSONException je) {
                            data = entity.getData().toString();
                        }

                    }
                }

                ((HomeFragmentContract.View2) mRootView).showHomeStatus(data, position);

            }

            // The position is reset to null first; super.onError then hands the throwable to
            // mErrorHandler.
            @Override
            public void onError(Throwable t) {

                ((HomeFragmentContract.View2) mRootView).showHomeStatus(null, position);

                super.onError(t);
            }
        });


    }

    /**
     * Empty hook called from doFinally. Its throws clause is permitted because RxJava's Action.run
     * declares Exception.
     */
    private static void hideSensorLoading() throws Exception {

    }

    /**
     * Empty hook called from doOnSubscribe with the new Disposable. Consumer.accept declares
     * Exception, which permits the throws clause.
     */
    private static void showSensorLoading(Disposable disposable) throws Exception {

    }

    /**
     * Same request and extraction flow as loadSensorData, but against loadPondInfo, and a reply
     * code other than 1 also shows the server message before resetting the position.
     */
    public void loadControlData(int position, String id) {

        mModel.loadPondInfo(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            showControlLoading(disposable);

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideControlLoading();

        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
            @Override
            public void onNext(BaseEntity entity) {

                // The status is shown from inside each branch below rather than once after them.
                int code = entity.getCode();

                String data = null;
                // On success, data comes from the "<id>_infoData" entry as in loadSensorData. On
                // failure the message is shown first, and a null message appears as the text
                // "null" because of the concatenation with "".
                if (code == 1) {



                    try {

                        JSONObject object = new JSONObject(entity.getData().toString());

                        if (object.has(id + "_infoData")) {
                            JSONObject obj = new JSONObject(object.optString(id + "_infoData"));
                            if (obj.has("3")) {
                                data = obj.optString("3");

                            }
                        }

                    } catch (JSONException e) {
                        // Same two-step check as in loadSensorData: the raw body text is used only
                        // when the whole body is not JSON.
                        try {
                            new JSONObject(entity.getData().toString());
                        } catch (JSONException je) {
                            data = entity.getData().toString();
                        }

                    }

                    ((HomeFragmentContract.View2) mRootView).showHomeStatus(data, position);



                } else {
                    ((HomeFragmentContract.View2) mRootView).showMessage(entity.getMessage() + "");
                    ((HomeFragmentContract.View2) mRootView).showHomeStatus(null, position);
                }


            }

            // Resets the position to null, as the other loaders do, before the shared error
            // handling.
            @Override
            public void onError(Throwable e) {

                ((HomeFragmentContract.View2) mRootView).showHomeStatus(null, position);

                super.onError(e);
            }
        });

    }

    /**
     * Empty hook run from doFinally for the control request.
     */
    private static void hideControlLoading() throws Exception {

    }

    /**
     * Empty hook run from doOnSubscribe for the control request.
     */
    private static void showControlLoading(Disposable disposable) throws Exception {

    }


    /**
     * Requests loadHomeTips for the id and extracts the status as loadSensorData does. Any code
     * other than 1 passes null to showHomeStatus, with no message shown.
     */
    public void loadAlarmData(int position, String id) {

        mModel.loadHomeTips(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            showAlarmLoading(disposable);

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideAlarmLoading();

        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
            @Override
            public void onNext(BaseEntity entity) {
                int code = entity.getCode();

                String data = null;
                // Non-success codes skip parsing, so the view receives null for this position.
                if (code == 1) {


                    try {


                        JSONObject object = new JSONObject(entity.getData().toString());

                        if (object.has(id + "_infoData")) {
                            JSONObject obj = new JSONObject(object.optString(id + "_infoData"));
                            if (obj.has("3")) {
                                data = obj.optString("3");

                            }
                        }

                    } catch (JSONException e) {
                        // A body that parses as JSON but lacks usable inner data leaves data null;
                        // only non-JSON text is passed through raw.
                        try {
                            new JSONObject(entity.getData().toString());
                        } catch (JSONException je) {
                            data = entity.getData().toString();
                        }

                    }

                }

                ((HomeFragmentContract.View2) mRootView).showHomeStatus(data, position);

            }

            @Override
            public void onError(Throwable t) {

                ((HomeFragmentContract.View2) mRootView).showHomeStatus(null, position);

                super.onError(t);
            }
        });


    }

    /**
     * Empty hook run from doFinally for the alarm request.
     */
    private static void hideAlarmLoading() throws Exception {

    }

    /**
     * Empty hook run from doOnSubscribe for the alarm request.
     */
    private static void showAlarmLoading(Disposable disposable) throws Exception {

    }

    /**
     * super.onDestroy lets BasePresenter do its own teardown first. The injected fields are then
     * cleared so the presenter keeps no reference to the Application or the other injected objects
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests all ponds and builds one flat list for the view. Each pond contributes a
     * PondDataEntity, then, for each type 1 to 5 device, a SensorTitleEntity followed by its data
     * items, then switch items for type 10 devices, then a PLCTitleEntity with the pond's
     * collected PLC items. The pond's device totals are recomputed from its sensor devices.
     * showHomeList gets null when the code is not 1 or the request fails.
     */
    public void loadHomeData() {

        // The comma-separated code string is a fixed argument passed unchanged to the model;
        // threading and lifecycle binding match the other loaders.
        mModel.loadHomeOriginalData("3,5,6_W,6_P,6_YYB,7,7_YCB,8_WX").subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2)).doOnSubscribe(disposable -> {
            showHomeLoading(disposable);

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            hideHomeLoading();

        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseEntity<HomeOriginalParentEntiy>>(mErrorHandler) {
            @Override
            public void onNext(BaseEntity<HomeOriginalParentEntiy> entiy) {

                // Any code other than 1 sends null to showHomeList instead of a list.
                if (entiy.getCode() == 1) {

                    // One list for all ponds, in display order; each pond's items directly follow
                    // its PondDataEntity.
                    List<HomeDataEntity> homeDataEntityList = new ArrayList<>();

                    List<HomeOriginalEntity> originalEntityList = entiy.getData().getDeviceInfoList();

                    // Each element is a pond; a missing list counts as zero ponds, giving an empty
                    // list rather than null.
                    int count = originalEntityList != null ? originalEntityList.size() : 0;

                    for (int i = 0; i < count; i++) {

                        HomeOriginalEntity originalEntity = originalEntityList.get(i);

                        // Copies the pond fields one to one. devices_total and devices_online are
                        // overwritten after the device loop.
                        HomeDataEntity.PondDataEntity pondDataEntity = new HomeDataEntity.PondDataEntity();
                        pondDataEntity.setBase_pond_id(originalEntity.getBase_pond_id());
                        pondDataEntity.setCreate_time(originalEntity.getCreate_time());
                        pondDataEntity.setDeep(originalEntity.getDeep());
                        pondDataEntity.setDensity(originalEntity.getDensity());
                        pondDataEntity.setDevices_online(originalEntity.getDevices_online());
                        pondDataEntity.setDevices_total(originalEntity.getDevices_total());
                        pondDataEntity.setId(originalEntity.getId());
                        pondDataEntity.setLikes(originalEntity.getLikes());
                        pondDataEntity.setNumbers(originalEntity.getNumbers());
                        pondDataEntity.setOxy_kw(originalEntity.getOxy_kw());
                        pondDataEntity.setOxy_kw_names(originalEntity.getOxy_kw_names());
                        pondDataEntity.setPond_bottom(originalEntity.getPond_bottom());
                        pondDataEntity.setPond_bottom_key(originalEntity.getPond_bottom_key());
                        pondDataEntity.setPond_delete(originalEntity.getPond_delete());
                        pondDataEntity.setOxy_type_keys(originalEntity.getOxy_type_keys());
                        pondDataEntity.setOxy_type_names(originalEntity.getOxy_type_names());
                        pondDataEntity.setPond_name(originalEntity.getPond_name());
                        pondDataEntity.setPond_pic_state(originalEntity.getPond_pic_state());
                        pondDataEntity.setPond_place_state(originalEntity.getPond_place_state());
                        pondDataEntity.setPond_rent(originalEntity.getPond_rent());
                        pondDataEntity.setPond_top(originalEntity.getPond_top());
                        pondDataEntity.setPond_top_key(originalEntity.getPond_top_key());
                        pondDataEntity.setPond_type(originalEntity.getPond_type());
                        pondDataEntity.setSewage_type(originalEntity.getSewage_type());
                        pondDataEntity.setSewage_type_key(originalEntity.getSewage_type_key());
                        pondDataEntity.setSize(originalEntity.getSize());
                        pondDataEntity.setThickness(originalEntity.getThickness());
                        pondDataEntity.setThickness_key(originalEntity.getThickness_key());
                        pondDataEntity.setToday_feeding(originalEntity.getToday_feeding());
                        pondDataEntity.setTotal_feeding(originalEntity.getTotal_feeding());
                        pondDataEntity.setUse_time(originalEntity.getUse_time());
                        pondDataEntity.setUser_id(originalEntity.getUser_id());
                        pondDataEntity.setUser_login_name(originalEntity.getUser_login_name());
                        pondDataEntity.setVarieties(originalEntity.getVarieties());
                        pondDataEntity.setVarieties_key(originalEntity.getVarieties_key());
                        pondDataEntity.setWater_src(originalEntity.getWater_src());
                        pondDataEntity.setWater_src_key(originalEntity.getWater_src_key());

                        // Added before its devices are processed; the list holds this same object,
                        // so the count updates at the end of the loop still show.
                        homeDataEntityList.add(pondDataEntity);

                        // deviceInfo holds a JSON array of devices as text, which Gson maps to
                        // DeviceEntity objects.
                        String deviceInfo = originalEntity.getDeviceInfo();


                        List<HomeOriginalEntity.DeviceEntity> deviceEntityList = null;
                        if (deviceInfo != null && !deviceInfo.equals("")) {
                            try {
                                // A malformed array is logged and treated as no devices, so the
                                // pond still appears, with totals of 0.
                                deviceEntityList = new Gson().fromJson(deviceInfo, new TypeToken<List<HomeOriginalEntity.DeviceEntity>>() {
                                }.getType());
                            } catch (Exception e) {
                                Log.e("解析异常", e.getMessage());
                            }
                        }


                        int deviceCount = deviceEntityList != null ? deviceEntityList.size() : 0;

                        // PLC items from all of this pond's type 11 devices collect here and are
                        // appended once, after the device loop.
                        List<HomeDataEntity.PLCDeviceEntity> plcDeviceEntities = new ArrayList<>();
                        // Counters for the pond's sensor devices only; switch and PLC devices are
                        // not counted.
                        int onlineCount = 0;
                        int totalCount = 0;
                        if (deviceCount > 0) {



                            for (int j = 0; j < deviceCount; j++) {

                                HomeDataEntity.SensorTitleEntity sensorTitleEntity = null;
                                HomeOriginalEntity.DeviceEntity deviceEntity = deviceEntityList.get(j);
                                // Null devices and devices without an id are skipped and not
                                // counted.
                                if (deviceEntity == null || deviceEntity.getDeviceInfoId() == null) {
                                    continue;
                                }
                                // The second '_'-separated part of the id is the device type; for
                                // example, id a_3_x gives type 3. With no '_' the type is -1 and
                                // the device falls through every branch. A non-numeric second part
                                // makes Integer.valueOf throw NumberFormatException.
                                String[] ids = deviceEntity.getDeviceInfoId().split("_");
                                int len = ids.length;
                                int type = len > 1 ? Integer.valueOf(ids[1]) : -1;


                                // Types 1 to 5 are sensor devices, and only these add to the
                                // pond's totals.
                                if (type > 0 && type <= 5) {


                                    totalCount++;
                                    // A device counts as online when its state string is non-empty
                                    // and not "00"; a null state counts as offline.
                                    if (!TextUtils.isEmpty(deviceEntity.getDeviceOline()) && !deviceEntity.getDeviceOline().equals("00")) {
                                        onlineCount++;
                                    }


                                    // The title carries the device and pond identity; its type
                                    // list and work params are set after the data items are built.
                                    sensorTitleEntity = new HomeDataEntity.SensorTitleEntity();
                                    sensorTitleEntity.setSensorType(deviceEntity.getSensor_type());

                                    sensorTitleEntity.setDeviceName(deviceEntity.getDeviceInfoName());
                                    sensorTitleEntity.setDeviceId(deviceEntity.getDeviceInfoId());
                                    sensorTitleEntity.setDeviceType(deviceEntity.getDeviceType());
                                    sensorTitleEntity.setDeviceModel(deviceEntity.getDeviceModel());
                                    sensorTitleEntity.setUpdateTime(deviceEntity.getDeviceDataUpdateTime());
                                    sensorTitleEntity.setAlarmCode(deviceEntity.getDeviceAlarmCode());
                                    sensorTitleEntity.setOnlineState(deviceEntity.getDeviceOline());
                                    sensorTitleEntity.setPondId(originalEntity.getId() + "");
                                    sensorTitleEntity.setPondName(originalEntity.getPond_name());

                                    // Data items in key order; the control item is later moved up
                                    // to follow the title.
                                    List<HomeDataEntity.SensorDataEntity> sensorDataEntityList = new ArrayList<>();

                                    String dataState = deviceEntity.getDeviceDataState();
                                    // Collects each data type followed by a comma, for example
                                    // "0,1,8,", and is trimmed below.
                                    StringBuffer stringBuffer = new StringBuffer();
                                    //控制项在列表中的位置, 紧跟标题显示
                                    int entityPost = -1;
                                    // dataState is a JSON object mapping numeric data type keys to
                                    // values. Each key except 19 becomes one SensorDataEntity, in
                                    // the order names() returns them.
                                    if (dataState != null && !dataState.equals("")) {
                                        // A parse failure stops the loop, but the items already
                                        // built are kept and the title is still added.
                                        try {

                                            JSONObject object = new JSONObject(dataState);
                                            JSONArray array = object.names();
                                            int len2 = 0;
                                            // Set once key 19 is seen, because that key has no
                                            // list entry and later indices must shift down by one.
                                            int haveWorkFlag = 0;
                                            if (array != null) {
                                                len2 = array.length();
                                                for (int k = 0; k < len2; k++) {
                                                    int dt = Integer.valueOf(array.get(k) + "");
                                                    if (dt == 19) {
                                                        //19 跳过, 不加入列表
                                                        haveWorkFlag = 1;

                                                        continue;

                                                    }

                                                    // Each item repeats the pond and device identity so
                                                    // it can be shown or acted on without its title.
                                                    HomeDataEntity.SensorDataEntity sensorDataEntity = new HomeDataEntity.SensorDataEntity();
                                                    sensorDataEntity.setPondName(originalEntity.getPond_name());
                                                    sensorDataEntity.setPondId(originalEntity.getId() + "");
                                                    sensorDataEntity.setDeviceName(deviceEntity.getDeviceInfoName());
                                                    sensorDataEntity.setDeviceId(deviceEntity.getDeviceInfoId());
                                                    sensorDataEntity.setDeviceType(deviceEntity.getDeviceType());
                                                    sensorDataEntity.setDeviceModel(deviceEntity.getDeviceModel());
                                                    sensorDataEntity.setOnlineState(deviceEntity.getDeviceOline());
                                                    sensorDataEntity.setDataType(dt + "");


                                                    // getString renders numbers and nested values as
                                                    // text, so every value is stored as a string.
                                                    String datavalue = object.getString(dt + "");
                                                    sensorDataEntity.setValue(datavalue);
                                                    stringBuffer.append(dt + ",");
                                                    // Types 1, 8, 105, 10 and 56 mark the control item.
                                                    // Its index in sensorDataEntityList is k minus one
                                                    // when key 19 came earlier. Example: keys 0, 19, 1
                                                    // put type 0 at index 0 and type 1 at index 1, so k
                                                    // = 2 gives entityPost 1. If several such types
                                                    // occur, the last one wins.
                                                    if (Integer.valueOf(sensorDataEntity.getDataType()) == 1 || Integer.valueOf(sensorDataEntity.getDataType()) == 8
                                                            || Integer.valueOf(sensorDataEntity.getDataType()) == 105 || Integer.valueOf(sensorDataEntity.getDataType()) == 10 || Integer.valueOf(sensorDataEntity.getDataType()) == 56) {
                                                        if (haveWorkFlag != 0) {
                                                            entityPost = k - 1;
                                                        } else {
                                                            entityPost = k;
                                                        }

                                                        // The control item gets the device controllers here,
                                                        // whether or not a config exists.
                                                        sensorDataEntity.setDeviceControllers(deviceEntity.getDeviceControllers());

                                                    }
                                                    sensorDataEntityList.add(sensorDataEntity);
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }


                                    // The config only adds detail to items that already exist. It
                                    // is parsed with parseDeviceWorkParams and ignored when that
                                    // returns null.
                                    String config = deviceEntity.getDeviceConfig();
                                    DeviceWorkParamsEntity deviceWorkParams = null;
                                    if (config != null && !config.equals("")) {
                                        deviceWorkParams = parseDeviceWorkParams(deviceEntity.getDeviceConfig());

                                        if (deviceWorkParams != null) {
                                            int count2 = sensorDataEntityList.size();
                                            for (int n2 = 0; n2 < count2; n2++) {
                                                HomeDataEntity.SensorDataEntity logicEntity = sensorDataEntityList.get(n2);
                                                // Type 1 gets the work bounds, types 0 and 78 the
                                                // water temperature bounds, and types 1, 8, 10, 56
                                                // and 105 the controllers as text. Concatenating ""
                                                // turns a null controllers value into the string
                                                // "null".
                                                switch (Integer.valueOf(logicEntity.getDataType())) {
                                                    case 1:
                                                        logicEntity.setWorkBoundEntity(deviceWorkParams.getWorkBoundEntity());
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers() + "");
                                                        break;
                                                    case 10:
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers() + "");
                                                        break;
                                                    case 8:
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers() + "");
                                                        break;
                                                    case 0:
                                                        logicEntity.setWaterTemBoundEntity(deviceWorkParams.getWaterTemBoundEntity());
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers());
                                                        break;
                                                    case 105:
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers() + "");
                                                        break;
                                                    case 78:
                                                        logicEntity.setWaterTemBoundEntity(deviceWorkParams.getWaterTemBoundEntity());
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers());
                                                        break;
                                                    case 56:
                                                        logicEntity.setDeviceControllers(deviceEntity.getDeviceControllers() + "");
                                                        break;
                                                }

                                            }
                                        }

                                    }

                                    // Drops the trailing comma: types appended as "0,1,8," give
                                    // "0,1,8", and an empty buffer gives "".
                                    int elen = stringBuffer.length();
                                    if (elen > 0) {
                                        elen = elen - 1;
                                    } else {
                                        elen = 0;
                                    }

                                    String ctypes = stringBuffer.substring(0, elen);
                                    String content = ctypes.toString();

                                    // May be null when there is no config or it failed to parse.
                                    sensorTitleEntity.setDeviceWorkParamsEntity(deviceWorkParams);

                                    sensorTitleEntity.setDeviceDataTypeList(content);

                                    // The title goes in first, then the control item, then the
                                    // remaining data items.
                                    homeDataEntityList.add(sensorTitleEntity);

                                    // Places the control item directly under its title and gives
                                    // it the device's full type list.
                                    if (entityPost != -1) {
                                        ((HomeDataEntity.SensorDataEntity) sensorDataEntityList.get(entityPost)).setDeviceDataTypeList(content);
                                        homeDataEntityList.add(sensorDataEntityList.get(entityPost));
                                    }

                                    int count2 = sensorDataEntityList.size();
                                    for (int n2 = 0; n2 < count2; n2++) {
                                        // Skips the control item already added. Every other item
                                        // gets the type list and, when a control item exists, that
                                        // item's work bounds, which may be null. It is added to
                                        // the display list only if its type is in the cases below,
                                        // so other types are dropped from display.
                                        if (n2 != entityPost) {
                                            HomeDataEntity.SensorDataEntity logicEntity = sensorDataEntityList.get(n2);
                                            logicEntity.setDeviceDataTypeList(content);
                                            if (entityPost != -1) {
                                                logicEntity.setWorkBoundEntity(sensorDataEntityList.get(entityPost).getWorkBoundEntity());
                                            }
                                            switch (Integer.valueOf(logicEntity.getDataType())) {
                                                case 1:

                                                case 0:

                                                case 3:

                                                case 4:

                                                case 5:

                                                case 6:

                                                case 7:

                                                case 8:
                                                case 9:
                                                case 10:
                                                case 11:

                                                case 105:
                                                case 12:
                                                case 13:

                                                case 15:
                                                case 78:
                                                case 56:
                                                    homeDataEntityList.add(sensorDataEntityList.get(n2));
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }

                                    }

                                } else if (type == 10) {
                                    // Type 10 devices are switches. Each dataState key except 17
                                    // becomes one SwitchEntity, and the value of key 17 is stored
                                    // on all of them as the switch type.
                                    List<HomeDataEntity.SwitchEntity> switchEntityList = new ArrayList<>();

                                    String dataState = deviceEntity.getDeviceDataState();

                                    if (dataState != null && !dataState.equals("")) {
                                        try {


                                            // A single entity is created before the loop and
                                            // reused until the first data key fills it.
                                            HomeDataEntity.SwitchEntity switchEntity = null;
                                            JSONObject object = new JSONObject(dataState);
                                            JSONArray array = object.names();

                                            if (array != null) {
                                                int dlen = array.length();

                                                switchEntity = new HomeDataEntity.SwitchEntity();
                                                String switchType = null;

                                                for (int n = 0; n < dlen; n++) {

                                                    String o = array.get(n) + "";
                                                    // An empty key or key 17 carries the switch type and
                                                    // produces no entity; the isEmpty check runs first,
                                                    // so Integer.valueOf never sees an empty key.
                                                    if (TextUtils.isEmpty(o) || Integer.valueOf(o) == 17) {
                                                        switchType = object.getString(o);
                                                        continue;
                                                    }
                                                    // Each key other than 17 gets a SwitchEntity of its
                                                    // own; the one before it is then complete.
                                                    if (switchEntity.getDataType() != null) {
                                                        switchEntityList.add(switchEntity);
                                                        switchEntity = new HomeDataEntity.SwitchEntity();
                                                    }
                                                    switchEntity.setPondId(originalEntity.getId() + "");
                                                    switchEntity.setPondName(originalEntity.getPond_name());
                                                    switchEntity.setDeviceName(deviceEntity.getDeviceInfoName());
                                                    switchEntity.setDeviceId(deviceEntity.getDeviceInfoId());
                                                    switchEntity.setDeviceType(deviceEntity.getDeviceType());
                                                    switchEntity.setDeviceModel(deviceEntity.getDeviceModel());
                                                    switchEntity.setOnlineState(deviceEntity.getDeviceOline());
                                                    switchEntity.setUpdateTime(deviceEntity.getDeviceDataUpdateTime());

                                                    switchEntity.setAlarmCode(deviceEntity.getDeviceAlarmCode());
                                                    // The data type is set on every key processed here,
                                                    // which is what the check above uses to detect a
                                                    // filled entity.
                                                    switchEntity.setDataType(array.get(n) + "");

                                                    String value = object.getString(array.get(n) + "");

                                                    // The first two characters of the value are flags;
                                                    // for example, "01" gives workModle true and switch
                                                    // on, and "10" gives workModle false and switch off.
                                                    // Shorter values leave both flags unset.
                                                    if (value != null && !"".equals(value) && value.length() >= 2) {

                                                        String p1 = value.substring(0, 1);
                                                        String p2 = value.substring(1, 2);

                                                        if (p1.equals("0")) {
                                                            switchEntity.setWorkModle(true);
                                                        } else {
                                                            switchEntity.setWorkModle(false);
                                                        }

                                                        if (p2.equals("0")) {
                                                            switchEntity.setSwitchState(false);
                                                        } else {
                                                            switchEntity.setSwitchState(true);
                                                        }
                                                    }

                                                    switchEntity.setValue(value);

                                                }
                                                // The last entity is added here, when the state
                                                // object has at least one key, and every entity
                                                // gets the control mode of key 17.
                                                switchEntityList.add(switchEntity);
                                                for (HomeDataEntity.SwitchEntity entity : switchEntityList) {
                                                    entity.setSwitchType(switchType);
                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    // With a config, only data type 3 is shown, and it carries the
                                    // raw config string; without one, every entity is shown. The
                                    // null check skips the entity left without a type when key 17
                                    // was the only key.
                                    String config = deviceEntity.getDeviceConfig();
                                    if (config != null && !config.equals("")) {
                                        int count2 = switchEntityList.size();
                                        for (int n2 = 0; n2 < count2; n2++) {
                                            HomeDataEntity.SwitchEntity logicEntity = switchEntityList.get(n2);
                                            if (logicEntity.getDataType() == null) {
                                                continue;
                                            }
                                            switch (Integer.valueOf(logicEntity.getDataType())) {

                                                case 3:
                                                    logicEntity.setDeviceConfig(config);
                                                    homeDataEntityList.add(logicEntity);
                                                    break;

                                            }

                                        }

                                    } else {
                                        // No config: all switch entities are shown, including one
                                        // without a data type if key 17 was the only key.
                                        int count2 = switchEntityList.size();
                                        for (int n2 = 0; n2 < count2; n2++) {
                                            homeDataEntityList.add(switchEntityList.get(n2));
                                        }
                                    }

                                } else if (type == 11) {


                                    // Type 11 devices are PLC units. Each dataState key becomes
                                    // one PLCDeviceEntity, and the id's third part is stored as
                                    // the child type.
                                    List<HomeDataEntity.PLCDeviceEntity> pLCDeviceEntities = new ArrayList<>();

                                    String dataState = deviceEntity.getDeviceDataState();

                                    if (dataState != null && !dataState.equals("")) {
                                        try {


                                            HomeDataEntity.PLCDeviceEntity plcDeviceEntity = null;
                                            JSONObject object = new JSONObject(dataState);
                                            JSONArray array = object.names();

                                            if (array != null) {
                                                int dlen = array.length();


                                                for (int n = 0; n < dlen; n++) {
                                                    plcDeviceEntity = new HomeDataEntity.PLCDeviceEntity();
                                                    plcDeviceEntity.setPondId(originalEntity.getId() + "");
                                                    plcDeviceEntity.setPondName(originalEntity.getPond_name());
                                                    plcDeviceEntity.setDeviceName(deviceEntity.getDeviceInfoName());
                                                    plcDeviceEntity.setDeviceId(deviceEntity.getDeviceInfoId());
                                                    plcDeviceEntity.setDeviceType(deviceEntity.getDeviceType());
                                                    plcDeviceEntity.setDeviceModel(deviceEntity.getDeviceModel());
                                                    plcDeviceEntity.setOnlineState(deviceEntity.getDeviceOline());


                                                    plcDeviceEntity.setAlarmCode(deviceEntity.getDeviceAlarmCode());
                                                    // ids[2] needs an id with at least three parts.
                                                    // Otherwise the exception is caught below and the
                                                    // device contributes no items, because the first
                                                    // iteration throws before anything is added.
                                                    plcDeviceEntity.setChildType(ids[2]);
                                                    plcDeviceEntity.setDataType(array.get(n) + "");

                                                    String value = object.getString(array.get(n) + "");

                                                    plcDeviceEntity.setValue(value);
                                                    pLCDeviceEntities.add(plcDeviceEntity);

                                                }
                                            }
                                        } catch (Exception e) {

                                        }
                                    }

                                    // As with switches, a config keeps only data type 3, carrying
                                    // the config, and without one every item is kept. The items go
                                    // to the pond-level PLC list, not straight into the display
                                    // list.
                                    String config = deviceEntity.getDeviceConfig();
                                    if (config != null && !config.equals("")) {
                                        int count2 = pLCDeviceEntities.size();
                                        for (int n2 = 0; n2 < count2; n2++) {
                                            HomeDataEntity.PLCDeviceEntity logicEntity = pLCDeviceEntities.get(n2);
                                            switch (Integer.valueOf(logicEntity.getDataType())) {

                                                case 3:
                                                    logicEntity.setDeviceConfig(config);
                                                    plcDeviceEntities.add(logicEntity);
                                                    break;

                                            }

                                        }

                                    } else {
                                        int count2 = pLCDeviceEntities.size();
                                        for (int n2 = 0; n2 < count2; n2++) {
                                            plcDeviceEntities.add(pLCDeviceEntities.get(n2));
                                        }
                                    }

                                }


                            }


                            //合并



                            int pd = plcDeviceEntities.size();
                            // All PLC items of the pond follow a single PLCTitleEntity at the end
                            // of the pond's section, after its sensor and switch items, whatever
                            // the device order. A pond with no PLC items gets no PLC title.
                            if (pd > 0) {

                                //添加PLC总标题
                                homeDataEntityList.add(new HomeDataEntity.PLCTitleEntity());
                                //添加PLC子级设备
                                for (int n3 = 0; n3 < pd; n3++) {
                                    homeDataEntityList.add(plcDeviceEntities.get(n3));
                                }
                            }


                        }
                        // The copied pond values are replaced by counts of sensor devices (types 1
                        // to 5) only; a pond with no devices gets 0 and 0.
                        pondDataEntity.setDevices_total(totalCount);
                        pondDataEntity.setDevices_online(onlineCount);
                    }

                    ((HomeFragmentContract.View2) mRootView).showHomeList(homeDataEntityList);
                } else {

                    ((HomeFragmentContract.View2) mRootView).showHomeList(null);

                }

            }

            // The view receives null for a failed request, as for a non-success code, before the
            // error goes to mErrorHandler.
            @Override
            public void onError(Throwable t) {

                ((HomeFragmentContract.View2) mRootView).showHomeList(null);

                super.onError(t);
            }
        });
    }


    /**
     * Empty hook run from doFinally for the home request.
     */
    private static void hideHomeLoading() throws Exception {

    }

    /**
     * Empty hook run from doOnSubscribe for the home request.
     */
    private static void showHomeLoading(Disposable disposable) throws Exception {

    }
}
