package com.dalribex.multiuseryu2le.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceWorkParamsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeStatisticsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SysNoticeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity;

import app.contract.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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
 * Dagger's activity scope gives one presenter per activity component, so the fields below live as
 * long as that component.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    /**
     * Shared by every subscriber built below; each onError override ends in super.onError, which
     * passes the throwable to this handler.
     */
    private RxErrorHandler errorHandler;
    /**
     * Injected through the constructor together with the two fields below, and set to null in
     * onDestroy.
     */
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * Built by Dagger; the base class receives the model and view, which every method here reads
     * back as mModel and mRootView.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View2 rootView, RxErrorHandler handler,
                         Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader,
                         com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * 解析设备工作参数
     */
    private DeviceWorkParamsEntity parseDeviceWorkParams(String params) {
        DeviceWorkParamsEntity deviceWorkParamsEntity = null;
        try {
            JSONObject jsonObjectS = new JSONObject(params);
            // names() gives null for an empty object such as {}, so that input returns null rather
            // than an empty entity.
            JSONArray jsonArray = jsonObjectS.names();
            if (jsonArray != null) {
                deviceWorkParamsEntity = new DeviceWorkParamsEntity();
                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                    //取出参数项目id
                    Object project = jsonArray.get(i1);
                    // A key that is not an integer, such as "a", makes Integer.valueOf throw; the
                    // catch at the end then discards everything parsed so far.
                    int projectIndex = Integer.valueOf("" + project);
                    // 取出参数项目详细的json字符串
                    JSONObject json = jsonObjectS.optJSONObject("" + projectIndex);
                    if (json == null || "".equals(json) || "null".equals(json)) {
                        continue;
                    }
                    // Keys not listed among the cases fall through and leave the entity unchanged.
                    switch (projectIndex) {
                        case 5:
                            //夜间参数解析
                            DeviceWorkParamsEntity.OxygenTimeEntity nightTimeEntity;
                            nightTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            nightTimeEntity.setStart(json.has("start") ? json.optString("start") : null);
                            nightTimeEntity.setEnd(json.has("end") ? json.optString("end") : null);
                            deviceWorkParamsEntity.setNightTimeEntity(nightTimeEntity);
                            break;
                        case 1:
                            //工作状态上下限
                            DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity;
                            workBoundEntity = new DeviceWorkParamsEntity.WorkBoundEntity();
                            // A missing field becomes 0; a present but non-numeric one gives NaN,
                            // since optDouble falls back to NaN in org.json.
                            workBoundEntity.setLow2(json.has("low2") ? json.optDouble("low2") : 0);
                            workBoundEntity.setLow(json.has("low") ? json.optDouble("low") : 0);
                            workBoundEntity.setCeiling(json.has("ceiling") ? json.optDouble("ceiling") : 0);
                            workBoundEntity.setHigh(json.has("high") ? json.optDouble("high") : 0);
                            deviceWorkParamsEntity.setWorkBoundEntity(workBoundEntity);
                            break;
                        case 2:
                            // Unlike the other keys, this one reads a field named "2" inside the
                            // object under key 2 and keeps it as a string, null when absent.
                            deviceWorkParamsEntity.setSalt(json.has("2") ? json.optString("2") : null);
                            break;
                        case 4:
                            //中午参数配置
                            DeviceWorkParamsEntity.OxygenTimeEntity noonTimeEntity;
                            noonTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            noonTimeEntity.setStart(json.has("start") ? json.optString("start") : null);
                            noonTimeEntity.setEnd(json.has("end") ? json.optString("end") : null);
                            deviceWorkParamsEntity.setNoonTimeEntity(noonTimeEntity);
                            break;
                        // Keys 4, 5 and 15 share one shape, with start and end kept as strings
                        // that are null when absent; key 15's result is the one loadPondList later
                        // attaches to data types 8, 10, 56 and 105.
                        case 15:
                            //pH控制参数
                            DeviceWorkParamsEntity.OxygenTimeEntity phTimeEntity;
                            phTimeEntity = new DeviceWorkParamsEntity.OxygenTimeEntity();
                            phTimeEntity.setStart(json.has("start") ? json.optString("start") : null);
                            phTimeEntity.setEnd(json.has("end") ? json.optString("end") : null);
                            deviceWorkParamsEntity.setPhEntity(phTimeEntity);
                            break;
                        // k and b stay 0 when their field is absent.
                        case 23:
                            DeviceWorkParamsEntity.KBEntity kbEntity = new DeviceWorkParamsEntity.KBEntity();

                            double k = 0, b = 0;
                            if (json.has("k")) {
                                k = json.optDouble("k");
                            }
                            kbEntity.setK(k);
                            if (json.has("b")) {
                                b = json.optDouble("b");
                            }
                            kbEntity.setB(b);
                            deviceWorkParamsEntity.setKbEntity(kbEntity);
                            break;
                        // Uses the same start and end field names as keys 4, 5 and 15, but reads
                        // them as numbers into a low and high limit, each 0 when absent;
                        // loadPondList attaches this to data types 0 and 78.
                        case 11:
                            DeviceWorkParamsEntity.WaterTemBoundEntity waterTemBoundEntity;
                            waterTemBoundEntity = new DeviceWorkParamsEntity.WaterTemBoundEntity();
                            double lowLimit = 0, highLimit = 0;
                            if (json.has("start")) {
                                lowLimit = json.optDouble("start");
                            }
                            waterTemBoundEntity.setLowLimit(lowLimit);
                            if (json.has("end")) {
                                highLimit = json.optDouble("end");
                            }
                            waterTemBoundEntity.setHighLimit(highLimit);
                            deviceWorkParamsEntity.setWaterTemBoundEntity(waterTemBoundEntity);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return deviceWorkParamsEntity;
    }


    /**
     * 刷新用地信息
     */
    public void loadUserProfile() {
        // With the retry settings below, a failing refresh reaches onError only after three
        // attempts and at least ten seconds of waiting, and the loading indicator stays up for
        // that whole time.
        mModel.refreshHome()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 5))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> showLoadingForRefresh(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> hideLoadingForRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseEntity response) {
                        // The response body is never read; success and failure both end in the
                        // empty state.
                        mRootView.showEmpty();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The empty state is shown first, then super.onError passes the error to
                        // the shared handler.
                        mRootView.showEmpty();
                        super.onError(t);
                    }
                });
    }

    /**
     * Start hook for loadUserProfile, paired with hideLoadingForRefresh in doFinally, so the
     * indicator comes down whether the refresh succeeds, fails or is disposed.
     */
    private void showLoadingForRefresh(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForRefresh() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 加载天气
     */
    public void loadWeather(String city) {
        // Fetches weather for the given city and hands the view either the response or null; its
        // start and end hooks are empty, so unlike loadUserProfile this load shows no loading
        // indicator.
        mModel.getWeather(city)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartWeather(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndWeather();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<WeatherEntity>(errorHandler) {
                    @Override
                    public void onNext(WeatherEntity response) {
                        // The code is compared as a string, so a response with any code other than
                        // "200" is shown the same way as a failed request.
                        if (response.getCode().equals("200")) {
                            mRootView.showWeather(response);
                        } else {
                            mRootView.showWeather(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets null, the same value a non-200 response produces in
                        // onNext.
                        mRootView.showWeather(null);
                        super.onError(e);
                    }
                });
    }

    /**
     * Empty start hook run by doOnSubscribe; it and onEndWeather leave the view untouched, like
     * the matching hook pairs of the other loads outside the refresh and send paths.
     */
    private static void onStartWeather(Disposable disposable) throws Exception {
    }

    private static void onEndWeather() throws Exception {
    }

    /**
     * 加载水塘列表
     */
    public void loadPondList() {
        // Requests the home data with a fixed comma-separated filter string, some of whose entries
        // match the device models the loop below keeps. The whole conversion runs in onNext on the
        // main thread, and the view receives null when the request fails or the code is not 1.
        mModel.loadHomeOriginal("3,5,6_W,6_P,6_YYB,7,7_YCB,8_WX")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartPondList(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndPondList();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity<HomeOriginalParentEntiy>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<HomeOriginalParentEntiy> data) {
                        // Only code 1 counts as success. The application's pending-tag set is
                        // emptied before the loop, so after this pass it holds the controller ids
                        // added from this response's category 1 to 5 devices rather than those
                        // left over from earlier loads.
                        if (data.getCode() == 1) {
                            //清空Tags
                            LiuYuLeApplication.clearPendingTags();
                            //需要显示的设备列表
                            List<HomeDataEntity> homeData = new ArrayList<>();
                            int pond_count = 0;
                            HomeDataEntity.PondDataEntity pond;
                            // A null pond list leaves pond_count at 0, so the loop adds no rows
                            // and the view gets an empty list.
                            List<HomeOriginalEntity> ponds = data.getData().getDeviceInfoList();
                            if (ponds != null) {
                                pond_count = ponds.size();
                            }
                            for (int i = 0; i < pond_count; i++) {
                                HomeOriginalEntity item = ponds.get(i);
                                //装载水塘数据
                                pond = new HomeDataEntity.PondDataEntity();
                                // Copies every pond field one to one; the devices_online and
                                // devices_total copied here are overwritten at the end of this
                                // iteration with counts computed from the device list.
                                pond.setBase_pond_id(item.getBase_pond_id());
                                pond.setCreate_time(item.getCreate_time());
                                pond.setDeep(item.getDeep());
                                pond.setDensity(item.getDensity());
                                pond.setDevices_online(item.getDevices_online());
                                pond.setDevices_total(item.getDevices_total());
                                pond.setId(item.getId());
                                pond.setLikes(item.getLikes());
                                pond.setNumbers(item.getNumbers());
                                pond.setOxy_kw(item.getOxy_kw());
                                pond.setOxy_kw_names(item.getOxy_kw_names());
                                pond.setPond_bottom(item.getPond_bottom());
                                pond.setPond_bottom_key(item.getPond_bottom_key());
                                pond.setPond_delete(item.getPond_delete());
                                pond.setOxy_type_keys(item.getOxy_type_keys());
                                pond.setOxy_type_names(item.getOxy_type_names());
                                pond.setPond_name(item.getPond_name());
                                pond.setPond_pic_state(item.getPond_pic_state());
                                pond.setPond_place_state(item.getPond_place_state());
                                pond.setPond_rent(item.getPond_rent());
                                pond.setPond_top(item.getPond_top());
                                pond.setPond_top_key(item.getPond_top_key());
                                pond.setPond_type(item.getPond_type());
                                pond.setSewage_type(item.getSewage_type());
                                pond.setSewage_type_key(item.getSewage_type_key());
                                pond.setSize(item.getSize());
                                pond.setThickness(item.getThickness());
                                pond.setThickness_key(item.getThickness_key());
                                pond.setToday_feeding(item.getToday_feeding());
                                pond.setTotal_feeding(item.getTotal_feeding());
                                pond.setUse_time(item.getUse_time());
                                pond.setUser_id(item.getUser_id());
                                pond.setUser_login_name(item.getUser_login_name());
                                pond.setVarieties(item.getVarieties());
                                pond.setVarieties_key(item.getVarieties_key());
                                pond.setWater_src(item.getWater_src());
                                pond.setWater_src_key(item.getWater_src_key());
                                // The pond row goes in before its device rows, so the list reads
                                // pond, then its devices; the same object is updated later with
                                // the counts, and the list sees that because it holds the
                                // reference.
                                homeData.add(pond);
                                //设备列表
                                String devicesStr = item.getDeviceInfo();
                                int devices_total = 0;//设备总数
                                int devices_online = 0;//设备在线数量
                                List<HomeOriginalEntity.DeviceEntity> devices = null;
                                // deviceInfo is itself a JSON array string; a parse failure is
                                // logged and leaves devices null, so the pond keeps zero counts
                                // and gets no device rows.
                                if (devicesStr != null && !devicesStr.equals("")) {
                                    try {
                                        Gson gson = new Gson();
                                        devices = gson.fromJson(devicesStr, new TypeToken<List<HomeOriginalEntity.DeviceEntity>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        Log.e("解析异常", e.getMessage());
                                    }
                                }
                                int dc = 0;
                                if (devices != null) {
                                    dc = devices.size();
                                }
                                // A pond without devices skips straight to having both counts set
                                // to 0.
                                if (dc > 0) {
                                    //装载设备列表
                                    int controlIndex;//开关设备的位置
                                    // Created per pond; the PLC rows gathered here are appended
                                    // after all other device rows of the same pond.
                                    List<HomeDataEntity.PLCDeviceEntity> switchDevices = new ArrayList<>();
                                    for (int j = 0; j < dc; j++) {
                                        HomeOriginalEntity.DeviceEntity device = devices.get(j);
                                        // Devices that are null or lack an id are skipped and not
                                        // counted.
                                        if (device != null && device.getDeviceInfoId() != null) {
                                            // Any non-empty model outside 3, 5, 6_P, 6_W and 6_WP
                                            // is rewritten to "6_W" on the device itself, so every
                                            // row built below carries the rewritten value; for
                                            // example "7_YCB" becomes "6_W", while a null or empty
                                            // model stays as it is.
                                            if (!TextUtils.isEmpty(device.getDeviceModel())
                                                    && !device.getDeviceModel().equals("3")
                                                    && !device.getDeviceModel().equals("5")
                                                    && !device.getDeviceModel().equals("6_P")
                                                    && !device.getDeviceModel().equals("6_W")
                                                    && !device.getDeviceModel().equals("6_WP")) {
                                                device.setDeviceModel("6_W");
                                            }
                                            int deviceCate = -1;
                                            // The category is the second "_"-separated part of the
                                            // id: "X_3_1" gives 3. An id with no "_" leaves -1,
                                            // which matches no branch, so the device is neither
                                            // counted nor shown. A non-numeric second part makes
                                            // Integer.valueOf throw here, outside any try block in
                                            // this loop.
                                            String[] deviceCates = device.getDeviceInfoId().split("_");
                                            if(deviceCates.length>1){
                                                deviceCate = Integer.valueOf(deviceCates[1]);
                                            }
                                            Log.d("设备类型为",device.getDeviceInfoId()+"/"+deviceCate);
                                            // Categories 1 to 5 are the only ones counted into
                                            // devices_total and devices_online and the only ones
                                            // that add pending tags; category 10 and 11 devices
                                            // get rows but are not counted. A device counts as
                                            // online when its online state is non-empty and not
                                            // "00".
                                            if (deviceCate > 0 && deviceCate <= 5) {
                                                //捞取有效设备控制的deviceInfoId
                                                String deviceControllerIdString = device.getDeviceControllerIds();
                                                if(!TextUtils.isEmpty(deviceControllerIdString)){
                                                    // Each comma-separated controller id is registered
                                                    // as a pending tag in the application, so "a,b" adds
                                                    // "a" and "b".
                                                    String[] deviceInfoIds = deviceControllerIdString.split(",");
                                                    for(int idIndex=0; idIndex< deviceInfoIds.length;idIndex++){
                                                        LiuYuLeApplication.addPendingTag(deviceInfoIds[idIndex]);
                                                    }
                                                }
                                                //设备总数+1
                                                devices_total++;
                                                //在线数量+1
                                                if (!TextUtils.isEmpty(device.getDeviceOline()) && !device.getDeviceOline().equals("00")) {
                                                    devices_online++;
                                                }
                                                //装载设备名称数据
                                                HomeDataEntity.SensorTitleEntity sensorTitleEntity = new HomeDataEntity.SensorTitleEntity();
                                                // One title row per device carries its identity,
                                                // state and pond; its type list and work params are
                                                // filled in after the data rows are built.
                                                sensorTitleEntity.setSensorType(device.getSensor_type());
                                                sensorTitleEntity.setDeviceName(device.getDeviceInfoName());
                                                sensorTitleEntity.setDeviceId(device.getDeviceInfoId());
                                                sensorTitleEntity.setDeviceType(device.getDeviceType());
                                                sensorTitleEntity.setDeviceModel(device.getDeviceModel());
                                                sensorTitleEntity.setUpdateTime(device.getDeviceDataUpdateTime());
                                                sensorTitleEntity.setAlarmCode(device.getDeviceAlarmCode());
                                                sensorTitleEntity.setOnlineState(device.getDeviceOline());
                                                sensorTitleEntity.setPondId(item.getId() + "");
                                                sensorTitleEntity.setPondName(item.getPond_name());
                                                List<HomeDataEntity.SensorDataEntity> sensorDataEntityList = new ArrayList<>();
                                                //装载设备数据
                                                String deviceState = device.getDeviceDataState();
                                                // Collects every data key except 19 as "k,", later
                                                // trimmed into the type list given to the title and
                                                // each data row.
                                                StringBuffer deviceDataTypeList = new StringBuffer();
                                                // Reset for every device, so -1 means this device
                                                // has no control-type key.
                                                controlIndex = -1;
                                                if (deviceState != null && !deviceState.equals("")) {
                                                    // 解析出错时停止解析，已解析的数据保留
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(deviceState);
                                                        JSONArray jsonArray = jsonObject.names();
                                                        if (jsonArray != null) {
                                                            HomeDataEntity.SensorDataEntity sensorDataEntity;
                                                            //有统计量
                                                            boolean tongji = false;
                                                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                                // A non-numeric key such as "x" throws here and ends
                                                                // parsing for this device.
                                                                int sensorType = Integer.valueOf(jsonArray.get(i1) + "");
                                                                // Key 19 produces no row and is left out of the type
                                                                // list; the flag only records that it was seen, for
                                                                // the index correction below.
                                                                if (sensorType == 19) {
                                                                    tongji = true;
                                                                    continue;
                                                                }
                                                                sensorDataEntity = new HomeDataEntity.SensorDataEntity();
                                                                sensorDataEntity.setPondName(item.getPond_name());
                                                                sensorDataEntity.setPondId(item.getId() + "");
                                                                sensorDataEntity.setDeviceName(device.getDeviceInfoName());
                                                                sensorDataEntity.setDeviceId(device.getDeviceInfoId());
                                                                sensorDataEntity.setDeviceType(device.getDeviceType());
                                                                sensorDataEntity.setDeviceModel(device.getDeviceModel());
                                                                sensorDataEntity.setOnlineState(device.getDeviceOline());
                                                                sensorDataEntity.setDataType(sensorType + "");
                                                                // getString returns the value as text whatever its
                                                                // JSON type, so numbers arrive as strings such as
                                                                // "7.5".
                                                                String dataValue = jsonObject.getString(sensorType + "");
                                                                sensorDataEntity.setValue(dataValue);
                                                                deviceDataTypeList.append(sensorType + ",");
                                                                int dataType = Integer.valueOf(sensorDataEntity.getDataType());
                                                                // Types 1, 8, 10, 105 and 56 mark a control row and
                                                                // get the device controllers here; if a device has
                                                                // several, the last in key order sets controlIndex.
                                                                if (dataType == 1
                                                                        || dataType == 8
                                                                        || dataType == 10
                                                                        || dataType == 105
                                                                        || dataType == 56
                                                                ) {
                                                                    controlIndex = i1;
                                                                    //有统计量
                                                                    if (tongji) {
                                                                        // controlIndex must index sensorDataEntityList,
                                                                        // which has no entry for key 19. If key 19 came
                                                                        // earlier in key order, the loop index is one ahead:
                                                                        // keys "19","0","1" put type 1 at loop index 2 but
                                                                        // list index 1. If 19 comes later, the flag is still
                                                                        // false and no correction is applied.
                                                                        controlIndex--;
                                                                    }
                                                                    //设备设置的前提
                                                                    sensorDataEntity.setDeviceControllers(device.getDeviceControllers());
                                                                }
                                                                sensorDataEntityList.add(sensorDataEntity);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }
                                                // The config is parsed once per device; null from
                                                // parseDeviceWorkParams leaves every row without
                                                // bounds and the title without work params.
                                                DeviceWorkParamsEntity deviceWorkParamsEntity = null;
                                                DeviceWorkParamsEntity.WorkBoundEntity workBoundEntity = null;
                                                if (device.getDeviceConfig() != null && !device.getDeviceConfig().equals("")) {
                                                    deviceWorkParamsEntity = parseDeviceWorkParams(device.getDeviceConfig());
                                                    if (deviceWorkParamsEntity != null) {
                                                        HomeDataEntity.SensorDataEntity item2;
                                                        int ssize = sensorDataEntityList.size();
                                                        for (int i11 = 0; i11 < ssize; i11++) {
                                                            item2 = sensorDataEntityList.get(i11);
                                                            int dataType = Integer.valueOf(item2.getDataType());
                                                            // Each data row gets the bound matching its type: 0
                                                            // and 78 get the key-11 bound, 1 gets the key-1
                                                            // bound, and 8, 10, 56 and 105 get the key-15
                                                            // entity; other types get nothing here.
                                                            switch (dataType) {
                                                                case 0:
                                                                    item2.setWaterTemBoundEntity(deviceWorkParamsEntity.getWaterTemBoundEntity());
                                                                    //设备设置的前提
                                                                    item2.setDeviceControllers(device.getDeviceControllers());
                                                                    break;
                                                                case 78:
                                                                    item2.setWaterTemBoundEntity(deviceWorkParamsEntity.getWaterTemBoundEntity());
                                                                    //设备设置的前提
                                                                    item2.setDeviceControllers(device.getDeviceControllers());
                                                                    break;
                                                                case 1:
                                                                    item2.setWorkBoundEntity(deviceWorkParamsEntity.getWorkBoundEntity());
                                                                    //设备设置的前提
                                                                    item2.setDeviceControllers(device.getDeviceControllers() + "");
                                                                    // Remembered so the control row, and the other rows
                                                                    // of this device when a control row exists, can
                                                                    // carry the type-1 bound; it stays null when the
                                                                    // device has no type-1 key or its config lacks key
                                                                    // 1.
                                                                    workBoundEntity = deviceWorkParamsEntity.getWorkBoundEntity();
                                                                    break;
                                                                case 8:
                                                                    // Appending "" turns a null controllers value into
                                                                    // the text "null", unlike the 0 and 78 cases, which
                                                                    // pass the value through unchanged.
                                                                    item2.setDeviceControllers(device.getDeviceControllers() + "");
                                                                    item2.setPhBoundEntity(deviceWorkParamsEntity.getPhEntity());
                                                                    break;
                                                                case 10:
                                                                    item2.setDeviceControllers(device.getDeviceControllers() + "");
                                                                    item2.setPhBoundEntity(deviceWorkParamsEntity.getPhEntity());
                                                                    break;
                                                                case 56:
                                                                    item2.setDeviceControllers(device.getDeviceControllers() + "");
                                                                    item2.setPhBoundEntity(deviceWorkParamsEntity.getPhEntity());
                                                                    break;
                                                                case 105:
                                                                    item2.setDeviceControllers(device.getDeviceControllers() + "");
                                                                    item2.setPhBoundEntity(deviceWorkParamsEntity.getPhEntity());
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }
                                                //细分数据list
                                                String deviceDataTypeListStr = deviceDataTypeList.substring(0, deviceDataTypeList.length() > 0 ? deviceDataTypeList.length() - 1 : 0).toString();
                                                // The title takes the parsed params, which may be
                                                // null.
                                                sensorTitleEntity.setDeviceWorkParamsEntity(deviceWorkParamsEntity);
                                                sensorTitleEntity.setDeviceDataTypeList(deviceDataTypeListStr);
                                                homeData.add(sensorTitleEntity);
                                                // The control row is placed right after the title,
                                                // ahead of the other rows whatever its key position,
                                                // and receives the type list and the type-1 bound,
                                                // which is null if there is none.
                                                if (controlIndex != -1) {
                                                    sensorDataEntityList.get(controlIndex).setDeviceDataTypeList(deviceDataTypeListStr);
                                                    sensorDataEntityList.get(controlIndex).setWorkBoundEntity(workBoundEntity);
                                                    homeData.add(sensorDataEntityList.get(controlIndex));
                                                }
                                                HomeDataEntity.SensorDataEntity item3;
                                                int ssize = sensorDataEntityList.size();
                                                for (int i11 = 0; i11 < ssize; i11++) {
                                                    // The remaining rows keep their key order; each gets
                                                    // the type list, and gets the type-1 bound only when
                                                    // a control row exists.
                                                    if (i11 != controlIndex) {
                                                        item3 = sensorDataEntityList.get(i11);
                                                        item3.setDeviceDataTypeList(deviceDataTypeListStr);
                                                        if (controlIndex != -1)
                                                            item3.setWorkBoundEntity(workBoundEntity);
                                                        int dataType = Integer.valueOf(item3.getDataType());
                                                        // Only these types become visible rows; a row of any
                                                        // other type, such as 2, is left out of the list
                                                        // although its key stays in the type list.
                                                        switch (dataType) {
                                                            case 0:
                                                            case 1:
                                                            case 3:
                                                            case 4:
                                                            case 5:
                                                            case 6:
                                                            case 7:
                                                            case 8:
                                                            case 9:
                                                            case 10:
                                                            case 11:
                                                            case 12:
                                                            case 13:
                                                            case 15:
                                                            case 41:
                                                            case 42:
                                                            case 56:
                                                            case 78:
                                                            case 105:
                                                                homeData.add(sensorDataEntityList.get(i11));
                                                                break;
                                                        }
                                                    }
                                                }
                                            } else if (deviceCate == 10) {//开关控制设备

                                                // Category 10 devices turn into switch rows rather
                                                // than a title and sensor rows.
                                                List<HomeDataEntity.SwitchEntity> switchEntities = new ArrayList<>();
                                                HomeDataEntity.SwitchEntity item2;
                                                String deviceState = device.getDeviceDataState();
                                                if (deviceState != null && !deviceState.equals("")) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(deviceState);
                                                        JSONArray jsonArray = jsonObject.names();
                                                        if (jsonArray != null) {
                                                            int size = jsonArray.length();
                                                            // Each key other than 17 gets a SwitchEntity of its
                                                            // own, and every entity gets the control mode of key
                                                            // 17. The last entity is added after the loop, so an
                                                            // exception skips it.
                                                            item2 = new HomeDataEntity.SwitchEntity();
                                                            // Stays null when the state has neither key 17 nor
                                                            // an empty key, and every switch row then gets null
                                                            // as its switch type.
                                                            String switchType = null;
                                                            for (int i1 = 0; i1 < size; i1++) {
                                                                String jsonString = jsonArray.get(i1) + "";
                                                                if (jsonString.equals("map"))
                                                                    continue;//不处理地图
                                                                // An empty key or key 17 holds the control mode. A
                                                                // non-numeric key other than "map" makes
                                                                // Integer.valueOf throw, which ends parsing; only the
                                                                // rows of the keys before it are added.
                                                                if (TextUtils.isEmpty(jsonString)
                                                                        || Integer.valueOf(jsonString) == 17) {//控制方式
                                                                    switchType = jsonObject.getString(jsonString + "");
                                                                } else {
                                                                    // A fresh entity is started only once the current
                                                                    // one has a data type, so the first data key fills
                                                                    // the entity created before the loop.
                                                                    if (item2.getDataType() != null) {
                                                                        switchEntities.add(item2);
                                                                        item2 = new HomeDataEntity.SwitchEntity();
                                                                    }
                                                                    item2.setPondId(item.getId() + "");
                                                                    item2.setPondName(item.getPond_name());
                                                                    item2.setDeviceName(device.getDeviceInfoName());
                                                                    item2.setDeviceId(device.getDeviceInfoId());
                                                                    item2.setDeviceType(device.getDeviceType());
                                                                    item2.setDeviceModel(device.getDeviceModel());
                                                                    item2.setOnlineState(device.getDeviceOline());
                                                                    item2.setUpdateTime(device.getDeviceDataUpdateTime());
                                                                    item2.setAlarmCode(device.getDeviceAlarmCode());
                                                                    item2.setDataType(jsonArray.get(i1) + "");
                                                                    String dataStr = jsonObject.getString(jsonArray.get(i1) + "");
                                                                    // The first two characters decode the row: "01"
                                                                    // gives workModle true and switchState true, "10"
                                                                    // gives false and false. A value shorter than two
                                                                    // characters leaves both flags at their defaults but
                                                                    // is still stored as the value.
                                                                    if (dataStr != null && !"".equals(dataStr) && dataStr.length() >= 2) {
                                                                        String firstStr = dataStr.substring(0, 1);
                                                                        String secondStr = dataStr.substring(1, 2);
                                                                        //说明是自动档
                                                                        if (firstStr.equals("0")) {
                                                                            item2.setWorkModle(true);
                                                                            //手动档
                                                                        } else {
                                                                            item2.setWorkModle(false);
                                                                        }
                                                                        //说明是关闭，停止
                                                                        if (secondStr.equals("0")) {
                                                                            item2.setSwitchState(false);
                                                                        } else {
                                                                            item2.setSwitchState(true);
                                                                        }
                                                                    }
                                                                    item2.setValue(dataStr);
                                                                }
                                                            }
                                                            // When every key was "map" or 17, the entity made
                                                            // before the loop still has a null data type and is
                                                            // added here all the same.
                                                            switchEntities.add(item2);
                                                            for (HomeDataEntity.SwitchEntity switchEntity : switchEntities) {
                                                                switchEntity.setSwitchType(switchType);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // A failure here only logs; rows added before it
                                                        // stay in the list, but none of them has had its
                                                        // switch type set.
                                                        Log.e("异常", "数据解析失败：" + e.getMessage());
                                                    }
                                                } else {
                                                    // With no data state at all, one placeholder row
                                                    // with data type "1" and a null value still stands
                                                    // for the device.
                                                    item2 = new HomeDataEntity.SwitchEntity();
                                                    item2.setPondId(item.getId() + "");
                                                    item2.setPondName(item.getPond_name());
                                                    item2.setDeviceName(device.getDeviceInfoName());
                                                    item2.setDeviceId(device.getDeviceInfoId());
                                                    item2.setDeviceType(device.getDeviceType());
                                                    item2.setDeviceModel(device.getDeviceModel());
                                                    item2.setOnlineState(device.getDeviceOline());
                                                    item2.setUpdateTime(device.getDeviceDataUpdateTime());
                                                    item2.setAlarmCode(device.getDeviceAlarmCode());
                                                    item2.setDataType("1");
                                                    item2.setValue(null);
                                                    switchEntities.add(item2);
                                                }
                                                // Without a config every switch row is shown,
                                                // including one with a null data type when no key
                                                // produced a row.
                                                if (device.getDeviceConfig() == null || device.getDeviceConfig().equals("")) {
                                                    int size = switchEntities.size();
                                                    for (int i1 = 0; i1 < size; i1++) {
                                                        homeData.add(switchEntities.get(i1));
                                                    }
                                                } else {
                                                    int size = switchEntities.size();
                                                    for (int i1 = 0; i1 < size; i1++) {
                                                        item2 = switchEntities.get(i1);
                                                        // With a config only type-3 rows are shown, each
                                                        // carrying the raw config text; the null check keeps
                                                        // a row without a data type away from
                                                        // Integer.valueOf.
                                                        if (item2.getDataType() != null && Integer.valueOf(item2.getDataType()) == 3) {
                                                            item2.setDeviceConfig(device.getDeviceConfig());
                                                            homeData.add(item2);
                                                        }
                                                    }
                                                }
                                            }
                                            //plc设备
                                            else if (deviceCate == 11) {
                                                // Category 11 makes one PLC row per data key, "map"
                                                // and 17 included, and collects them in
                                                // switchDevices instead of homeData.
                                                List<HomeDataEntity.PLCDeviceEntity> plcDeviceEntities = new ArrayList<>();
                                                HomeDataEntity.PLCDeviceEntity item2;
                                                String deviceState = device.getDeviceDataState();
                                                if (deviceState != null && !deviceState.equals("")) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(deviceState);
                                                        JSONArray jsonArray = jsonObject.names();
                                                        if (jsonArray != null) {
                                                            int size = jsonArray.length();
                                                            for (int i1 = 0; i1 < size; i1++) {
                                                                item2 = new HomeDataEntity.PLCDeviceEntity();
                                                                item2.setPondId(item.getId() + "");
                                                                item2.setPondName(item.getPond_name());
                                                                item2.setDeviceName(device.getDeviceInfoName());
                                                                item2.setDeviceId(device.getDeviceInfoId());
                                                                item2.setDeviceType(device.getDeviceType());
                                                                item2.setDeviceModel(device.getDeviceModel());
                                                                item2.setOnlineState(device.getDeviceOline());
                                                                item2.setAlarmCode(device.getDeviceAlarmCode());
                                                                // The child type is the third "_" part of the id; an
                                                                // id with only two parts throws here inside the try,
                                                                // so the device gets no PLC rows.
                                                                item2.setChildType(deviceCates[2]);
                                                                item2.setDataType(jsonArray.get(i1) + "");
                                                                String dataStr = jsonObject.getString(jsonArray.get(i1) + "");
                                                                item2.setValue(dataStr);
                                                                plcDeviceEntities.add(item2);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }
                                                // Without a config all PLC rows are kept; with one,
                                                // only type-3 rows are kept, each given the config
                                                // text.
                                                if (device.getDeviceConfig() == null || device.getDeviceConfig().equals("")) {
                                                    int size = plcDeviceEntities.size();
                                                    for (int i1 = 0; i1 < size; i1++) {
                                                        switchDevices.add(plcDeviceEntities.get(i1));
                                                    }
                                                } else {
                                                    int size = plcDeviceEntities.size();
                                                    for (int i1 = 0; i1 < size; i1++) {
                                                        item2 = plcDeviceEntities.get(i1);
                                                        // Every PLC row's data type was set from its key, so
                                                        // it is never null when it reaches Integer.valueOf.
                                                        if (Integer.valueOf(item2.getDataType()) == 3) {
                                                            item2.setDeviceConfig(device.getDeviceConfig());
                                                            switchDevices.add(item2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    //plc设备放在其他设备后面
                                    int si = switchDevices.size();
                                    // A pond with PLC rows gets one PLC title row followed by
                                    // those rows, after all its other device rows.
                                    if (si > 0) {
                                        homeData.add(new HomeDataEntity.PLCTitleEntity());//放置plc设备标题
                                        for (int s = 0; s < si; s++) {
                                            homeData.add(switchDevices.get(s));
                                        }
                                    }
                                }
                                // Overwrites the copied server counts, so a pond whose devices
                                // could not be parsed shows 0 and 0.
                                pond.setDevices_total(devices_total);
                                pond.setDevices_online(devices_online);
                            }
                            // Runs once over the finished list, flagging each pond row whose id
                            // appears in the camera string between pipes.
                            int si = homeData.size();
                            String cameraIds = data.getData().getHasCamera();
                            if (!TextUtils.isEmpty(cameraIds)) {
                                for (int s = 0; s < si; s++) {
                                    HomeDataEntity dataEntity = homeData.get(s);
                                    //是否有监控设备
                                    if (dataEntity.getClass().getName().equals(HomeDataEntity.PondDataEntity.class.getName())) {
                                        // With "|12|40|", ponds 12 and 40 match and pond 4 does
                                        // not, because the pipes on both sides stop partial
                                        // matches. The class-name test above matches
                                        // PondDataEntity exactly, not subclasses.
                                        if (cameraIds.contains("|" + dataEntity.getPondId() + "|")) {
                                            ((HomeDataEntity.PondDataEntity) homeData.get(s)).setUseCamera(true);
                                        }
                                    }
                                }
                            }
                            // The view gets the full list in one call, which is empty when there
                            // were no ponds.
                            mRootView.showHomeData(homeData);
                        } else {
                            // A code other than 1 gives the view null, the same as a failed
                            // request.
                            mRootView.showHomeData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is cleared with null before the shared handler sees the error.
                        mRootView.showHomeData(null);
                        super.onError(t);
                    }
                });
    }

    /**
     * Empty hooks for the pond-list load, so the loading indicator is not touched while it runs.
     */
    private static void onStartPondList(Disposable disposable) throws Exception {
    }

    private static void onEndPondList() throws Exception {
    }

    /**
     * 加载统计数量
     */
    public void loadStatistics() {
        // Loads the statistics; the view gets the data object on code 1 and null on any other code
        // or on failure, so those two cases look the same to it.
        mModel.loadStatistics()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartStatistics(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndStatistics();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity<HomeStatisticsEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<HomeStatisticsEntity> data) {
                        if (data.getCode() == 1) {
                            mRootView.showStatistics(data.getData());
                        } else {
                            mRootView.showStatistics(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showStatistics(null);
                        super.onError(t);
                    }
                });
    }

    private static void onStartStatistics(Disposable disposable) throws Exception {
    }

    private static void onEndStatistics() throws Exception {
    }

    /**
     * 加载系统公告
     */
    public void loadSysNotice() {
        // Loads system notices with no retry; only the first notice of the list is passed to the
        // view.
        mModel.loadSysNotice()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 10))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartSysNotice(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndSysNotice();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity<SysNoticeEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity<SysNoticeEntity> data) {
                        // Nothing reaches the view for a code other than 1, a null data object or
                        // an empty list.
                        if (data.getCode() == 1) {
                            SysNoticeEntity noticeEntity = data.getData();
                            if (noticeEntity != null) {
                                List<SysNoticeEntity.ListBean> noticeList = noticeEntity.getList();
                                if (noticeList != null && noticeList.size() > 0) {
                                    mRootView.showNotice(noticeList.get(0));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other loads, a failure here calls no view method; the error
                        // only goes to the shared handler.
                        super.onError(t);
                    }
                });
    }

    private static void onStartSysNotice(Disposable disposable) throws Exception {
    }

    private static void onEndSysNotice() throws Exception {
    }

    /**
     * Runs the base teardown first, then drops the four injected references held by this class.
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
     * 根据id查找设备信息
     */
    public void loadDeviceInfo(int sensor_type, String deviceId) {
        // Looks up a device by id with no retry and passes the extracted value, or null, to
        // showStatus together with the caller's sensor_type, which is only echoed back.
        mModel.checkDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartDeviceInfo(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndDeviceInfo();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        String mac = null;
                        if (data.getCode() == 1) {
                            try {
                                // The payload's text form is parsed as a JSON object and searched
                                // for the device id followed by "_infoData"; for id "A1" that key
                                // is "A1_infoData".
                                JSONObject jsonObject = new JSONObject(data.getData().toString());
                                String infoKey = deviceId + "_infoData";
                                if (jsonObject.has(infoKey)) {
                                    // The value under that key is read as text and parsed again,
                                    // so it may be a nested object or a string holding JSON; its
                                    // key "3" becomes mac.
                                    JSONObject infoData = new JSONObject(jsonObject.optString(infoKey));
                                    if (infoData.has("3")) {
                                        mac = infoData.optString("3");
                                    }
                                }
                            } catch (Exception e) {
                                // The fallback parses the same text once more to tell two failures
                                // apart: if the outer text is not a JSON object, the raw text
                                // itself becomes mac, as "AB12" would; if the outer text parsed
                                // but the inner value did not, this parse succeeds and mac stays
                                // null. Catching Exception also covers a null payload, which fails
                                // all three steps and leaves mac null.
                                try {
                                    JSONObject jsonObject = new JSONObject(data.getData().toString());
                                } catch (Exception e2) {
                                    try {
                                        mac = data.getData().toString();
                                    } catch (Exception e3) {
                                    }
                                }
                            }
                        }
                        // Called for every response, with null when the code is not 1 or nothing
                        // was found.
                        mRootView.showStatus(mac, sensor_type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showStatus(null, sensor_type);
                        super.onError(t);
                    }
                });
    }

    private static void onStartDeviceInfo(Disposable disposable) throws Exception {
    }

    private static void onEndDeviceInfo() throws Exception {
    }

    /**
     * 根据id查找设备信息
     */
    public void loadDeviceDetail(int sensor_type, String deviceId) {
        // Uses the same extraction as loadDeviceInfo but through queryHomeItem, and for a code
        // other than 1 it also shows the server message before reporting null.
        mModel.queryHomeItem(deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartDeviceDetail(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndDeviceDetail();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 1) {
                            String mac = null;
                            try {
                                JSONObject jsonObject = new JSONObject(data.getData().toString());
                                String infoKey = deviceId + "_infoData";
                                if (jsonObject.has(infoKey)) {
                                    JSONObject infoData = new JSONObject(jsonObject.optString(infoKey));
                                    if (infoData.has("3")) {
                                        mac = infoData.optString("3");
                                    }
                                }
                            } catch (JSONException e) {
                                // Only JSONException is caught here, so the fallback covers
                                // malformed text; as in loadDeviceInfo, text that is not a JSON
                                // object at all ends up as mac.
                                try {
                                    JSONObject jsonObject = new JSONObject(data.getData().toString());
                                } catch (JSONException e2) {
                                    try {
                                        mac = data.getData().toString();
                                    } catch (Exception e3) {
                                    }
                                }
                            }
                            mRootView.showStatus(mac, sensor_type);
                        } else {
                            // Prefixing "" turns a null message into the text "null".
                            mRootView.showMessage("" + data.getMessage());
                            mRootView.showStatus(null, sensor_type);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showStatus(null, sensor_type);
                        super.onError(t);
                    }
                });
    }

    private static void onStartDeviceDetail(Disposable disposable) throws Exception {
    }

    private static void onEndDeviceDetail() throws Exception {
    }

    /**
     * 根据id查找设备信息
     */
    public void loadDeviceState(int sensor_type, String devices) {
        // Uses the same extraction through the model's bindDevice call, keyed by the devices
        // string; a code other than 1 reports null without a message.
        mModel.bindDevice(devices)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onStartDeviceState(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    onEndDeviceState();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {
                    @Override
                    public void onNext(BaseEntity data) {
                        // mac stays null unless the code is 1 and the extraction finds a value.
                        String mac = null;
                        if (data.getCode() == 1) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.getData().toString());
                                String infoKey = devices + "_infoData";
                                if (jsonObject.has(infoKey)) {
                                    JSONObject infoData = new JSONObject(jsonObject.optString(infoKey));
                                    if (infoData.has("3")) {
                                        mac = infoData.optString("3");
                                    }
                                }
                            } catch (JSONException e) {
                                // Reached only on malformed JSON; the second parse decides whether
                                // the raw text is used as mac.
                                try {
                                    JSONObject jsonObject = new JSONObject(data.getData().toString());
                                } catch (JSONException e2) {
                                    try {
                                        mac = data.getData().toString();
                                    } catch (Exception e3) {
                                    }
                                }
                            }
                        }
                        mRootView.showStatus(mac, sensor_type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showStatus(null, sensor_type);
                        super.onError(t);
                    }
                });
    }

    private static void onStartDeviceState(Disposable disposable) throws Exception {
    }

    private static void onEndDeviceState() throws Exception {
    }

    public void initialize(){}

    /**
     * Sends one device's edited settings in a single request; the view gets setRefreshing(true) on
     * code 1 and false on any other code, and on failure it gets a localized failure message plus
     * false. The context is used only to read that message string.
     */
    public void saveDeviceSettings(final Context context, String deviceId,
                                   String workModel, String switch1, String switch2,
                                   String num2View0, String num2View1, String cmd){
        mModel.updateSettings(deviceId,workModel,
                switch1,switch2,num2View0, num2View1,cmd)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> HomePresenter.this.showLoadingForSend(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HomePresenter.this::hideLoadingForSend)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(errorHandler) {

                    @Override
                    public void onNext(BaseEntity data) {
                        if (data.getCode() == 1) {
                            mRootView.setRefreshing(true);
                        } else {
                            mRootView.setRefreshing(false);
                        }
                    }


                    @Override
                    public void onError(Throwable error) {
                        // getString reads the failure text from the app resources through the
                        // passed context, so that context must be non-null when a failure arrives.
                        mRootView.showMessage(context.getString(R.string.loading_fail));
                        mRootView.setRefreshing(false);
                        super.onError(error);
                    }
                });
    }

    // 发送数据前需要弹窗
    private void showLoadingForSend(Disposable disposable) throws Exception {
        // Start hook for saveDeviceSettings; hideLoadingForSend in doFinally takes the indicator
        // down again.
        mRootView.showLoading();
    }

    /**
     * 更新设备参数的提示
     */
    private void hideLoadingForSend() throws Exception {
        // Runs from doFinally below observeOn, so it hides the indicator on the main thread after
        // success, failure or disposal.
        mRootView.hideLoading();
    }
}
