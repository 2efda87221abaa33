/*
 * Reads and writes a device's parameter configuration through HostInfoApi. fetchUploadToken calls
 * getParameterConfigFromDevice with a device number and a parameter type, and uploadFile sends a
 * RequestBody to updateParameterConfig for that device. The activity scope keeps one instance per
 * activity component, shared by whoever injects it there.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.UploadContract;
import com.jess.arms.di.scope.ActivityScope;
import network.api.HostInfoApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Description: <定时设置>
 */
@ActivityScope
public class TimedTurnModel extends BaseModel implements UploadContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TimedTurnModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity> fetchUploadToken(String deviceNo, String parameterType) {
        // Returns an untyped BaseEntity, so the caller must read the configuration out of the raw
        // payload.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).getParameterConfigFromDevice(deviceNo, parameterType);
    }

    @Override
    public Observable<BaseEntity> uploadFile(String deviceNo, RequestBody requestBody) {
        // The body is passed through unchanged; its encoding is the caller's responsibility.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).updateParameterConfig(deviceNo, requestBody);
    }

    /**
     * Releases Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
