/*
 * Fetches the camera sub-token and renames a device channel by forwarding to the camera Retrofit
 * service. Each result is an Observable that sends its request only once subscribed.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZVideoEntity;

import network.api.CameraApi;
import app.contract.VideoTokenContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class EZVideoListModel extends BaseModel implements VideoTokenContract.VideoTokenModel {

    private Gson gson;
    private Application application;

    @Inject
    public EZVideoListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs before the constructor-supplied references are set to null.
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseEntity<EZVideoEntity>> getVideoToken() {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getCameraChildrenToken();
    }

    @Override
    public Observable<BaseEntity> updateDeviceChannelName(String deviceSerial, String channelNo, String name) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).updatePassagewayName(deviceSerial,channelNo,name);
    }
}
