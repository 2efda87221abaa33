/*
 * Device and pond requests for an activity-scoped settings screen, drawn from three services:
 * AlarmRuleApi, PondApi and HostInfoApi. Each method gets its service from the repository manager
 * at call time and returns the Observable unchanged. Only getExpire, getPondInfo and
 * getAlarmRuleIsAgree return typed payloads. Dagger fills gson and application after construction,
 * and onDestroy clears them after the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleIsAgreeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ExpireEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import app.contract.AlarmAgreeContract;
import network.api.AlarmRuleApi;
import network.api.HostInfoApi;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SensorSetModel extends BaseModel implements AlarmAgreeContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SensorSetModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> requestConfirm(String token, String data) {
        // token and data are sent to AlarmRuleApi.updateSqlApply, and the result is untyped.
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class).updateSqlApply(token, data);
    }

    @Override
    public Observable<BaseEntity> requestUpdate(String token, String deviceIds, String pondId) {
        // deviceIds is a single String passed as is. Any list format inside it is built by the
        // caller. pondId is the third argument.
        return mRepositoryManager.obtainRetrofitService(PondApi.class).transferPond(token, deviceIds, pondId);
    }

    @Override
    public Observable<BaseEntity> requestRemove(String token, String data) {
        // requestRemove actually sends HostInfoApi.updateDeviceName with token and data.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).updateDeviceName(token, data);
    }

    @Override
    public Observable<BaseEntity<ExpireEntity>> getExpire(String deviceId) {
        // deviceId goes to getOrderSimWarn, and the reply is parsed into an ExpireEntity.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).getOrderSimWarn(deviceId);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        // This is the same PondApi.getPondList call that PondSortModel.loadPondDetail makes, so
        // both screens receive the same PondInfoEntity shape.
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public Observable<BaseEntity> requestCancel(String deviceId) {
        // requestCancel sends deviceId to HostInfoApi.deleteDevice.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).deleteDevice(deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<AlarmRuleIsAgreeEntity>> getAlarmRuleIsAgree(String userToken) {
        // userToken goes to getUserSqlApply, and the reply is parsed into an
        // AlarmRuleIsAgreeEntity.
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class).getUserSqlApply(userToken);
    }

    @Override
    public Observable<BaseEntity> requestAgreeState(String deviceId) {
        // requestAgreeState sends deviceId to getFactoryInformation and returns an untyped
        // BaseEntity.
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).getFactoryInformation(deviceId);
    }

}
