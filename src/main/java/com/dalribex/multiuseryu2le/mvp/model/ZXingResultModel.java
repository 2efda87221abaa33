/*
 * Backs the screen for a scanned-code result: addVideo links a camera to a pond through CameraApi,
 * uploadLocation sends a pond's name, type and coordinates through PondApi, and getPondList
 * fetches ponds. Unlike the field-injected models, Gson and Application arrive through the
 * constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import app.contract.ZXingResultContract;
import com.jess.arms.di.scope.ActivityScope;
import network.api.CameraApi;
import network.api.PondApi;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance is shared within the activity-scoped component.
 */
@ActivityScope
public class ZXingResultModel extends BaseModel implements ZXingResultContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor injection makes Gson and Application available before any method runs, not only
     * after field injection.
     */
    @Inject
    public ZXingResultModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Four strings go positionally to addCameraToUser; order must match that API method.
     */
    @Override
    public Observable<BaseEntity> addVideo(String pondId, String deviceId, String deviceTime, String
            picUrl) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).addCameraToUser(pondId, deviceId, deviceTime, picUrl);
    }

    /**
     * Longitude and latitude are passed as strings, so any number formatting happens before this
     * call.
     */
    @Override
    public Observable<BaseEntity> uploadLocation(String pondId, String name, String type, String longitude, String
            latitude) {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).updatePondPlace(pondId, name, type, longitude, latitude);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondList() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    /**
     * Clears the held Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
