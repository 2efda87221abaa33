/*
 * Reads and writes a device's working parameters through HostInfoApi for an activity.
 * queryDeviceWork asks for the configuration by applyCode, and uploadDeviceWork posts a
 * caller-built body to updateParameterConfig.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.DeviceWorkContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class DeviceWorkParamsModel extends BaseModel implements DeviceWorkContract.DeviceWorkModel {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceWorkParamsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * applyCode precedes authorization; the response is an untyped BaseEntity, so the presenter
     * must interpret its data.
     */
    @Override
    public Observable<BaseEntity> queryDeviceWork(String applyCode, String authorization) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .getParameterConfigFromDevice(applyCode, authorization);
    }

    /**
     * Same endpoint as BoundSetModel.uploadOxygenTime; the RequestBody must be complete before
     * this is called.
     */
    @Override
    public Observable<BaseEntity> uploadDeviceWork(String authorization, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .updateParameterConfig(authorization, requestBody);
    }

}
