/*
 * Data layer for WirelessSwitchContract.Model. Each method obtains WirelessSwitchApiService or
 * HostInfoApi from the repository manager and returns the call's Observable unchanged. Several
 * calls duplicate ThrowerModel's, so the two screens reach the same endpoints through different
 * contracts. No state is kept between calls apart from the injected fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import app.contract.WirelessSwitchContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.HostInfoApi;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <无线开关相关接口>
 */
@FragmentScope
public class WirelessSwitchModel extends BaseModel implements WirelessSwitchContract.Model {
    /**
     * Filled by field injection after construction; none of the request methods below read them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WirelessSwitchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Same service call as ThrowerModel.getWirelessSwitchParent, keyed here by the switch id.
     */
    @Override
    public Observable<BaseEntity<WirelessSwitchParentEntity>> loadSwitchParent(String switchId) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).getWirelessSwitchParent(switchId);
    }

    /**
     * The id and two time strings pass in this order to updateWirelessSwitch;
     * WirelessSwitchOneKeyModel reuses that method with a comma-joined third argument.
     */
    @Override
    public Observable<BaseEntity> saveSwitch(String switchId, String firstTime, String secondTime) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).updateWirelessSwitch(switchId, firstTime, secondTime);
    }

    /**
     * Requests the PParent variant, whose payload type differs from loadSwitchParent, so callers
     * must pick the matching entity.
     */
    @Override
    public Observable<BaseEntity<WirelessSwitchPParentEntity>> loadSwitchPParent(String switchId) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).getWirelessSwitchPParent(switchId);
    }

    @Override
    public Observable<BaseEntity> deleteSwitch(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).closeKey(deviceNo);
    }

    @Override
    public Observable<BaseEntity> queryStatus(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyAuto(deviceNo);
    }

    @Override
    public Observable<BaseEntity> cancelSwitch(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyOpen(deviceNo);
    }

    /**
     * Base cleanup first, then Gson and Application are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
