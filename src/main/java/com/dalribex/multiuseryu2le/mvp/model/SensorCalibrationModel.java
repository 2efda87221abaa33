/*
 * Sends one device request through HostInfoApi for an activity-scoped screen. The Observable comes
 * back untouched, so the presenter owns subscription and errors. gson and application are
 * field-injected after the constructor and cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import app.contract.DeviceStatusContract;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SensorCalibrationModel extends BaseModel implements DeviceStatusContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SensorCalibrationModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> requestDeviceStatus(String deviceId) {
        // requestDeviceStatus sends deviceId to oxygenSensorCalibration. The reply is an untyped
        // BaseEntity, so any status detail must be read from the raw entity.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).oxygenSensorCalibration(deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
