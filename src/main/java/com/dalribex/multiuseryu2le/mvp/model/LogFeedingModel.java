/*
 * Provides the data for feeding logs. It submits a feeding record, lists ponds, reads a pond's
 * device values and pages through feeding logs. Each method gets an API service from the
 * repository manager and returns that service's Observable unchanged. Mapping, threading and error
 * handling are left to whoever subscribes. The methods share no request state, so they can be
 * called in any order before onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PondSensorContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondSensorValueEntity;
import network.api.FarmingFeedingApi;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Dagger keeps one instance of this model for each activity-scoped component.
 */
@ActivityScope
public class LogFeedingModel extends BaseModel implements PondSensorContract.Model {
    /**
     * Dagger fills this field after the constructor returns, so it is still null inside the
     * constructor; onDestroy clears it along with application.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogFeedingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All fifteen strings are forwarded to saveOrUpdateFeeding by position. Every parameter is a
     * String, so swapping two of them still compiles but sends each value under the other's field.
     * Keep both argument orders in step.
     */
    @Override
    public Observable<BaseEntity<Integer>> submitSensorData(String uid, String feedingId, String foldId
            , String pondId, String feedingVariety, String foodType
            , String temperature, String weather, String gramNum, String gramPrice, String management
            , String lightUp, String pourLightUp, String name, String lightOut) {
        return mRepositoryManager.obtainRetrofitService(FarmingFeedingApi.class)
                .saveOrUpdateFeeding(uid, feedingId, foldId
                        , pondId, feedingVariety, foodType
                        , temperature, weather, gramNum, gramPrice, management, lightUp
                        , pourLightUp, name, lightOut);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    /**
     * Device values come from FarmingFeedingApi rather than PondApi, keyed only by pondId.
     */
    @Override
    public Observable<BaseEntity<List<PondSensorValueEntity>>> getSensorValues(String pondId) {
        return mRepositoryManager.obtainRetrofitService(FarmingFeedingApi.class).getPondDeviceValues(pondId);
    }

    /**
     * The dates and paging values pass through as strings with no parsing or checks, so callers
     * must format them before calling.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingLogs(String foldId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingFeedingApi.class)
                .getFeedingList(foldId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * BaseModel's teardown runs first, then both injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
