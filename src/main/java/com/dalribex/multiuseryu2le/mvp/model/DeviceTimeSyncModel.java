/*
 * Sends a device time calibration request through HostInfoApi for an activity and returns its
 * stream to the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PasswordContract2;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeviceTimeSyncModel extends BaseModel implements PasswordContract2.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceTimeSyncModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This calls calibrateTime: ravcPassword is forwarded first and authorization second, both
     * unchanged, and no time value is added here.
     */
    @Override
    public Observable<BaseEntity> submitPassword(String ravcPassword, String authorization) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .calibrateTime(ravcPassword, authorization);
    }

}
