/*
 * Backs the farming daily log through the farming-daily and pond Retrofit services. It creates and
 * updates entries, lists them by type, and reads the pond list and a pond's sensor values.
 * modifyDailyLog takes the same fields as saveDailyLog, with the record id in front. Each method
 * returns the unsubscribed service Observable.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;

import network.api.FarmingDailyApi;
import network.api.PondApi;
import app.contract.LogDailyApi;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LogDailyModel extends BaseModel implements LogDailyApi.LogDailyContractModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogDailyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<LogDailyDayEntity.DailyDayLog>> saveDailyLog(String userId, String name, String hid
            , String pondId, String startTime, String endTime, String type, String memo, String recorder
            , String recorderTel, String from) {
        // Eleven strings go to addFarmingDaily positionally. They share one type, so the order
        // must match the parameter list exactly. The result carries the saved DailyDayLog.
        return mRepositoryManager.obtainRetrofitService(FarmingDailyApi.class).addFarmingDaily(userId, name, hid, pondId, startTime
                , endTime, type, memo, recorder, recorderTel, from);
    }

    @Override
    public Observable<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>> loadDailyLog(String userId, String logType) {
        // Only userId and logType are sent. The three trailing arguments are always null here, so
        // callers cannot fill them through this method.
        return mRepositoryManager.obtainRetrofitService(FarmingDailyApi.class).getFarmingDailyList(userId, logType, null, null, null);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> loadDailyPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public Observable<BaseEntity<List<PondSensorValueEntity>>> loadPondSensorValue(String pondId) {
        return mRepositoryManager.obtainRetrofitService(FarmingDailyApi.class).getPondDeviceValues(pondId);
    }

    @Override
    public Observable<BaseEntity> modifyDailyLog(String id, String userId, String name, String hid, String pondId
            , String startTime, String endTime, String type, String memo, String recorder, String recorderTel
            , String from) {
        // id leads, followed by the same eleven fields in saveDailyLog's order. The response is a
        // raw BaseEntity with no typed payload.
        return mRepositoryManager.obtainRetrofitService(FarmingDailyApi.class).updateFarmingDaily(id, userId, name, hid, pondId
        , startTime, endTime, type, memo, recorder, recorderTel, from);
    }
}
