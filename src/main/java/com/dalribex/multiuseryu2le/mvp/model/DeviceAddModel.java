/*
 * Registers a device to a user and lists the user's host devices through HostInfoApi, for an
 * activity-scoped screen. Neither method keeps results, so refreshing the list after an add needs
 * a second getDeviceList call from the caller.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.DeviceListContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.DeviceOriginalEntity;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceAddModel extends BaseModel implements DeviceListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * authorization comes first, then userId, IMEI and deviceType, matching the order addDevice
     * receives them.
     */
    @Override
    public Observable<BaseEntity> submitDevice(String authorization, String userId, String IMEI, String deviceType) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .addDevice(authorization, userId, IMEI, deviceType);
    }

    /**
     * Only the authorization string is sent, so the returned list depends on that token alone.
     */
    @Override
    public Observable<BaseEntity<DeviceOriginalEntity>> getDeviceList(String authorization) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .getHostDeviceInfoList(authorization);
    }
}
