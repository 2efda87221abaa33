/*
 * Backs pond and camera settings through two Retrofit services taken from the repository manager.
 * The pond list comes from the pond API. The camera API handles three other calls: reading the
 * camera on a pond, binding a camera to a pond, and deleting a camera. Each method returns the
 * service Observable unsubscribed, so nothing is sent until a presenter subscribes.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZCameraAtPondEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import network.api.CameraApi;
import network.api.PondApi;
import app.contract.PondContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class EZDeviceSettingModel  extends BaseModel implements PondContract.PondModel {

    private Gson gson;
    private Application application;

    @Inject
    public EZDeviceSettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before Gson and Application are dropped.
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public Observable<BaseEntity<EZCameraAtPondEntity>> getVideoDeviceOnPond(String pondId) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getCameraPondInfo(pondId);
    }

    @Override
    public Observable<BaseEntity<String>> getPondData(String pondId, String serialNumber, String verifyCode) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).updateCameraPondInfo(pondId, serialNumber, verifyCode);
    }

    @Override
    public Observable<BaseEntity<String>> getPondStatus(String idStr) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).deleteCamera(idStr);
    }
}
