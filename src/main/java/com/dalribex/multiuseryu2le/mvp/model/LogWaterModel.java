/*
 * Backs water logs. It pages through water records, saves a new or edited record, lists ponds and
 * reads a pond's device values. Every method returns the Retrofit Observable from FarmingWaterApi
 * or PondApi as it is, and the model holds no state between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.WaterLogContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;
import network.api.FarmingWaterApi;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Dagger keeps one instance of this model for each activity-scoped component.
 */
@ActivityScope
public class LogWaterModel extends BaseModel implements WaterLogContract.Model {
    /**
     * Dagger injects this field after construction; onDestroy clears it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogWaterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards waterId, the date range and the paging strings to getWaterList in that order, with
     * no checks or conversion.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>> getWaterLogs(String waterId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingWaterApi.class)
                .getWaterList(waterId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * The fifteen strings go to saveOrUpdateWater by position. dissolvedOxygen and
     * oxygenAlertValue are separate values, and this model does not compare them.
     */
    @Override
    public Observable<BaseEntity<Integer>> submitWaterLog(String uid, String waterId
            , String waterType, String foldId, String pondId
            , String waterHeight, String increase, String injection
            , String dissolvedOxygen, String temperature, String weather
            , String management, String oxygenAlertValue
            , String pumping, String remark) {
        return mRepositoryManager.obtainRetrofitService(FarmingWaterApi.class)
                .saveOrUpdateWater(uid, waterId, waterType
                        , foldId, pondId, waterHeight
                        , increase, injection, dissolvedOxygen
                        , temperature, weather, management
                        , oxygenAlertValue, pumping
                        , remark);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    /**
     * Device values come from FarmingWaterApi, not the feeding API, keyed by pondId.
     */
    @Override
    public Observable<BaseEntity<List<PondSensorValueEntity>>> getSensorValues(String pondId) {
        return mRepositoryManager.obtainRetrofitService(FarmingWaterApi.class).getPondDeviceValues(pondId);
    }

    /**
     * The parent teardown runs first, then both injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
