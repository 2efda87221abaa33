/*
 * Saves a new timing entry for a wireless switch by passing seven string fields to
 * WirelessSwitchApiService.saveTiming. WirelessSwitchTimingModel.saveDeviceSettings issues the
 * very same call, so both screens write through one endpoint.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.SaveSettingsContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <无线开关新增定时>
 */
@FragmentScope
public class WirelessSwitchAddTimingModel extends BaseModel implements SaveSettingsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WirelessSwitchAddTimingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The seven strings are forwarded positionally, so their order must match saveTiming exactly.
     * No value is checked, trimmed or formatted here, so empty strings reach the request as given.
     */
    @Override
    public Observable<BaseEntity> submitSettings(String deviceId, String startTime, String endTime, String days,
                                                 String period, String switchNo,
                                                 String isConfirm) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class)
                .saveTiming(deviceId, startTime, endTime, days, period, switchNo, isConfirm);
    }

    /**
     * Drops Gson and Application once the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
