/*
 * Data layer behind WirelessSwitchContract2. Each method asks the repository manager for a
 * Retrofit service (WirelessSwitchApiService, HostInfoApi or CameraApi) and returns that service
 * call's Observable unchanged, with no caching, mapping or scheduling done here. No method depends
 * on another, so callers may use them in any order and must choose threads and handle errors
 * themselves.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ThrowVideoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchPParentEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WirelessSwitchParentEntity;

import app.contract.WirelessSwitchContract2;
import com.jess.arms.di.scope.FragmentScope;
import network.api.CameraApi;
import network.api.HostInfoApi;
import network.api.WirelessSwitchApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <甩料机相关接口>
 */
@FragmentScope
public class ThrowerModel extends BaseModel implements WirelessSwitchContract2.WirelessSwitchModel2 {
    /**
     * Field injection assigns these after the constructor returns, so they are still null inside
     * the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * One instance is kept per fragment-scoped component because of the scope annotation on the
     * class.
     */
    @Inject
    public ThrowerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards the device number to getWirelessSwitchPParent.
     * WirelessSwitchModel.loadSwitchPParent issues the same request.
     */
    @Override
    public Observable<BaseEntity<WirelessSwitchPParentEntity>> getWirelessSwitchP(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).getWirelessSwitchPParent(deviceNo);
    }

    @Override
    public Observable<BaseEntity> queryDeviceStatus(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).closeKey(deviceNo);
    }

    @Override
    public Observable<BaseEntity> switchWirelessOn(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyAuto(deviceNo);
    }

    @Override
    public Observable<BaseEntity> switchWirelessOff(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyOpen(deviceNo);
    }

    /**
     * Passes the id straight to CameraApi.getThrowVideo; the ThrowVideoEntity payload comes back
     * inside BaseEntity for the caller to unwrap.
     */
    @Override
    public Observable<BaseEntity<ThrowVideoEntity>> getThrowVideo(String id) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getThrowVideo(id);
    }

    /**
     * Takes no argument, so the request depends only on what the CameraApi call itself sends.
     */
    @Override
    public Observable<BaseEntity<EZVideoEntity>> getVideoToken() {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getCameraChildrenToken();
    }

    /**
     * Routes through HostInfoApi.deleteDevice rather than the wireless-switch service, using the
     * same device number key.
     */
    @Override
    public Observable<BaseEntity> deleteWirelessSwitch(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).deleteDevice(deviceNo);
    }

    /**
     * Base cleanup runs first, then the injected Gson and Application references are dropped, so
     * any later use of those fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Matches WirelessSwitchModel.loadSwitchParent: the same service method is called with the
     * device number.
     */
    @Override
    public Observable<BaseEntity<WirelessSwitchParentEntity>> getWirelessSwitchParent(String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).getWirelessSwitchParent(deviceNo);
    }

    /**
     * The device number and two time strings go to the service in this fixed order; nothing is
     * validated or reformatted here.
     */
    @Override
    public Observable<BaseEntity> updateWirelessSwitch(String deviceNo, String fTime, String bTime) {
        return mRepositoryManager.obtainRetrofitService(WirelessSwitchApiService.class).updateWirelessSwitch(deviceNo, fTime,
                bTime);
    }
}
