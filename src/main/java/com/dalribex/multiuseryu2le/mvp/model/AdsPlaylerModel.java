/*
 * Lists ad display devices and binds one to a pond through AdsApi for a fragment-scoped screen,
 * returning each response stream to the presenter without subscribing.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AdsDeviceContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsDeviceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AdsApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AdsPlaylerModel extends BaseModel implements AdsDeviceContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdsPlaylerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Takes no arguments and sends no authorization; the result nests the device list inside
     * BaseData within BaseEntity.
     */
    @Override
    public Observable<BaseEntity<BaseData<AdsDeviceEntity>>> loadAdsDevices() {
        return mRepositoryManager.obtainRetrofitService(AdsApi.class).listDevices();
    }

    /**
     * Forwards to activateDevice with deviceCode, deviceName, pondId and authorization in that
     * order; the response is an untyped BaseEntity.
     */
    @Override
    public Observable<BaseEntity> bindAdsDevice(String deviceCode, String deviceName, String pondId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AdsApi.class).activateDevice(deviceCode,deviceName,pondId,authorization);
    }
}
