/*
 * Writes wireless-switch configuration: saveConfig forwards a switch id and four values to
 * WirelessSwitchApiService.setWirelessSwitch and returns its Observable untouched.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.ConfigContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <无线开关设置>
 */
@FragmentScope
public class WirelessSwitchSetModel extends BaseModel implements ConfigContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WirelessSwitchSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The four values are positional and unchecked, so their order must match setWirelessSwitch;
     * empty strings go through as sent.
     */
    @Override
    public Observable<BaseEntity> saveConfig(String switchId, String save1, String save2, String save3, String
            save4) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).setWirelessSwitch(switchId, save1,
                save2, save3, save4);
    }

    /**
     * Clears Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
