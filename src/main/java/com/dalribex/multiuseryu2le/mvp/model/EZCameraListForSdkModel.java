/*
 * Loads camera lists through CameraApi for an activity: one call sends an authorization string and
 * one sends none, and both return org.json JSONArray data inside BaseEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.CameraInfoContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.CameraApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONArray;

@ActivityScope
public class EZCameraListForSdkModel extends BaseModel implements CameraInfoContract.CameraInfoModel {
    private Gson mGson;
    private Application mApplication;

    /**
     * Gson and Application arrive through the constructor, so they are set before any other method
     * runs.
     */
    @Inject
    public EZCameraListForSdkModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<JSONArray>> loadCameraInfoList(String authorization) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class)
                .getPondCameras(authorization);
    }
    /**
     * Takes no arguments and sends no authorization to getCameraDeviceList.
     */
    @Override
    public Observable<BaseEntity<JSONArray>>loadAllCameraInfo(){
        return mRepositoryManager.obtainRetrofitService(CameraApi.class)
                .getCameraDeviceList();
    }
}
