/*
 * Writes and reads device threshold settings through HostInfoApi for an activity. uploadOxygenTime
 * sends a prepared request body to updateParameterConfig, the same endpoint
 * DeviceWorkParamsModel.uploadDeviceWork uses, while getOxygenTime reads the stored limits for one
 * device by imei.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.OxygenTimeContract;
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
public class BoundSetModel extends BaseModel implements OxygenTimeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BoundSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The RequestBody is built by the caller and this method adds nothing, so its content type and
     * contents come entirely from there.
     */
    @Override
    public Observable<BaseEntity> uploadOxygenTime(String authorization, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .updateParameterConfig(authorization, requestBody);
    }

    @Override
    public Observable<BaseEntity> getOxygenTime(String imei, String authorization) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .readSensorLimits(imei, authorization);
    }
}
