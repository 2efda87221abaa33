/*
 * Reads and writes device work parameters through HostInfoApi for an activity-scoped screen.
 * Writes take a prebuilt request body, and reads take a data string. Dagger injects gson and
 * application after construction, and onDestroy clears them.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import app.contract.DeviceWorkParamsContract;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SetKBModel extends BaseModel implements DeviceWorkParamsContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SetKBModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> uploadWorkParams(String deviceId, RequestBody body) {
        // The RequestBody is forwarded untouched, so its content type and encoding are fixed by
        // whoever built it.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).updateParameterConfig(deviceId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> getWorkParams(String deviceId, String data) {
        // deviceId and data go to readSensorLimits. The response is an untyped BaseEntity, so the
        // subscriber must read the parameters from the raw entity.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).readSensorLimits(deviceId, data);
    }

}
