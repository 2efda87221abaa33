/*
 * Supplies a device's operation log pages and its live-view device details by forwarding each call
 * to the camera Retrofit service that the repository manager provides. Each method returns the
 * service Observable directly, with no caching or mapping, so the request is sent only when a
 * presenter subscribes. Gson and Application arrive through the constructor and are released in
 * onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.EZThrowerDeviceOperaLogEntity;

import network.api.CameraApi;
import app.contract.DeviceOperaLogContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class EZDeviceRealPlayModel extends BaseModel implements DeviceOperaLogContract.DeviceOperaLogModel {

    private Gson gson;
    private Application application;

    @Inject
    public EZDeviceRealPlayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first; then the two constructor-supplied references are cleared so
        // the model holds nothing beyond the activity's lifetime.
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public Observable<BaseEntity<List<EZThrowerDeviceOperaLogEntity>>> getDeviceOperaLog(String deviceSerial, String currentPage) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getDeviceOperationLog(deviceSerial, currentPage);
    }

    @Override
    public Observable<BaseEntity<EZThrowerDeviceInfoEntity>> getRealPlayDeviceInfo(String deviceSerial) {
        return mRepositoryManager.obtainRetrofitService(CameraApi.class).getDeviceInfo(deviceSerial);
    }
}
