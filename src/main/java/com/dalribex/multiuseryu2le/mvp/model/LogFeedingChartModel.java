/*
 * Supplies a fragment's feeding log view with the pond list and paged feeding records, fetched
 * from the pond and farming-feeding Retrofit services. Both methods return the service Observable
 * as is, so requests run only on subscription.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import network.api.FarmingFeedingApi;
import network.api.PondApi;
import app.contract.PondFeedingContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class LogFeedingChartModel extends BaseModel implements PondFeedingContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogFeedingChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs before the injected fields are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        // Uses the same getPondList endpoint as the other log models.
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public Observable<BaseEntity<BaseLogEntity<LogFeedingEntity.FeedingOriginalEntity>>> getFeedingLogs(String userId, String loginName, String currentPage
            , String pageSize, String pondCode) {
        // All five values, including currentPage, pageSize and pondCode, pass through as strings
        // in this order. No paging arithmetic or check is done here.
        return mRepositoryManager.obtainRetrofitService(FarmingFeedingApi.class).getFeedingList(userId, loginName, currentPage, pageSize, pondCode);
    }
}
