/*
 * Network access for VideoUploadContract. uploadVideoFile sends a caller-built okhttp RequestBody
 * for a device, and getVideoSetting fetches settings by device number and id. Both calls go
 * through ThrowerSettingApiService from the repository manager and return its Observable as is.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.VideoUploadContract;
import com.jess.arms.di.scope.FragmentScope;
import network.api.ThrowerSettingApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Description: <甩料机设置>
 */
@FragmentScope
public class ThrowerSettingModel extends BaseModel implements VideoUploadContract.VideoUploadModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThrowerSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The RequestBody is forwarded untouched, so its media type and content must already be set by
     * whoever builds it.
     */
    @Override
    public Observable<BaseEntity> uploadVideoFile(String deviceNo, RequestBody
            requestBody) {
        return mRepositoryManager.obtainRetrofitService(ThrowerSettingApiService.class).uploadVideoFile(deviceNo, requestBody);
    }

    /**
     * Both strings pass positionally to getVideoSettingInfo, so swapping them changes the request.
     */
    @Override
    public Observable<BaseEntity> getVideoSetting(String deviceNo, String strId) {
        return mRepositoryManager.obtainRetrofitService(ThrowerSettingApiService.class).getVideoSettingInfo(deviceNo, strId);
    }

    /**
     * Clears Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
