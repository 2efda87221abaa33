/*
 * Renames a device by sending its number and new name to CameraApi.updateCameraPond. It returns
 * the Observable, which carries a String payload.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.ModifyDeviceNameContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.CameraApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ModifyDeviceNameModel extends BaseModel implements ModifyDeviceNameContract.Model {

    /**
     * Both fields are set through the constructor rather than field injection, so they are private
     * and present from construction.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ModifyDeviceNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * deviceNo identifies the device and deviceName is the new value. Neither is checked for null
     * or empty here before the request is built.
     */
    @Override
    public Observable<BaseEntity<String>> modifyDeviceName(String deviceNo, String deviceName) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).updateCameraPond(deviceNo, deviceName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
