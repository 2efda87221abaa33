/*
 * Reads and saves wireless-switch timing through WirelessSwitchApiService. loadDeviceInfo fetches
 * timing by type and device number, and saveDeviceSettings writes one entry with the same
 * saveTiming call that WirelessSwitchAddTimingModel uses. Results pass back as Observables without
 * transformation.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.DeviceSettingsContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <无线开关定时数据>
 */
@FragmentScope
public class WirelessSwitchTimingModel extends BaseModel implements DeviceSettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WirelessSwitchTimingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The payload is typed as a plain String, so any parsing into timing entries is left to the
     * caller. Note the argument order: type first, then device number.
     */
    @Override
    public Observable<BaseEntity<String>> loadDeviceInfo(String type, String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).getTiming(type, deviceNo);
    }

    /**
     * Seven strings forwarded positionally to saveTiming; order must match that method, and no
     * value is validated here.
     */
    @Override
    public Observable<BaseEntity> saveDeviceSettings(String deviceId, String startTime, String endTime, String days,
                                                     String period, String switchNo,
                                                     String isConfirm) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class)
                .saveTiming(deviceId, startTime, endTime, days, period, switchNo, isConfirm);
    }

    /**
     * Nulls Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
