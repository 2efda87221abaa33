/*
 * Saves cast records, reads their paged history, and loads the pond list used to pick a pond,
 * through the cast and pond Retrofit services. saveCastRecord hands fifteen string fields to
 * saveOrUpdateHarvest in one call and gets an Integer payload back. Every method returns the
 * service Observable, so requests start only on subscription.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;

import network.api.CastMiaoApi;
import network.api.PondApi;
import app.contract.CastMiaoFishContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class LogCastMiaoFishModel extends BaseModel implements CastMiaoFishContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogCastMiaoFishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<Integer>> saveCastRecord(String sn, String startTime, String endTime, String pondId, String comment
            , String doseName, String seedName, String seedSize, String visitName, String visitPhone, String userId
            , String totalRelease, String benefitWeight, String benefitMoney, String from) {
        // All fifteen arguments are positional strings, so swapping two, such as startTime and
        // endTime, still compiles but sends the wrong data. The order here mirrors the parameter
        // list exactly. Values such as totalRelease and benefitMoney stay strings and are not
        // parsed here.
        return mRepositoryManager.obtainRetrofitService(CastMiaoApi.class).saveOrUpdateHarvest(sn, startTime, endTime, pondId, comment
                , doseName, seedName, seedSize, visitName, visitPhone, userId, totalRelease, benefitWeight, benefitMoney, from);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> loadCastPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public Observable<BaseEntity<BaseLogEntity<LogCastMiaoFishEntity.CastMiaoOriginalEntity>>> loadCastLog(String userId, String loginName, String hid, String currentPage, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CastMiaoApi.class).getHarvestList(userId, loginName, hid, currentPage, pageSize);
    }
}
