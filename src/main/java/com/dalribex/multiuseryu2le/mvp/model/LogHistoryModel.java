/*
 * Reads every kind of farming log for a pond: daily, CastMiao, medication, water and feeding. It
 * also lists ponds. Each log method takes the same five strings and forwards them, in the same
 * order, to a different API service, returning that Observable untouched. Daily logs are the one
 * kind whose payload is not wrapped in BaseLogEntity, so their subscriber reads a different shape.
 * No state is shared between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.DailyLogContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import network.api.CastMiaoApi;
import network.api.FarmingDailyApi;
import network.api.FarmingFeedingApi;
import network.api.FarmingMedicationApi;
import network.api.FarmingWaterApi;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Dagger keeps one instance of this model for each activity-scoped component.
 */
@ActivityScope
public class LogHistoryModel extends BaseModel implements DailyLogContract.Model {
    /**
     * Dagger fills this field after the constructor runs, so it is null during construction;
     * onDestroy clears it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The payload is DailyOriginalEntity placed directly in BaseEntity, unlike the other log
     * methods here, whose items sit inside BaseLogEntity.
     */
    @Override
    public Observable<BaseEntity<LogDailyDayEntity.DailyOriginalEntity>> getDailyLogs(String pondId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingDailyApi.class)
                .getFarmingDailyList(pondId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * CastMiao logs are read through CastMiaoApi.getHarvestList. The argument order is pondId,
     * startDate, endDate, pageIndex, pageSize.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>> getCastMiaoLogs(String pondId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CastMiaoApi.class)
                .getHarvestList(pondId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * Uses the same five-argument order as the other log methods and sends it to
     * FarmingMedicationApi.getMedicationList.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>> getMedictonLogs(String pondId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingMedicationApi.class)
                .getMedicationList(pondId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * Uses the same five-argument order and sends it to FarmingWaterApi.getWaterList, unchanged.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogWaterEntity.WaterOriginalEntity>>> getWaterLogs(String pondId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingWaterApi.class)
                .getWaterList(pondId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * Issues the same PondApi.getPondList request as the other log models, so every log screen
     * shows the same pond list.
     */
    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    /**
     * Makes the same FarmingFeedingApi.getFeedingList call as LogFeedingModel, with a pondId in
     * the first position.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingLogs(String pondId
            , String startDate
            , String endDate
            , String pageIndex
            , String pageSize) {
        return mRepositoryManager.obtainRetrofitService(FarmingFeedingApi.class)
                .getFeedingList(pondId
                        , startDate
                        , endDate
                        , pageIndex
                        , pageSize);
    }

    /**
     * The parent teardown runs first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
