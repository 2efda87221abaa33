/*
 * Three single-id requests sent through ShareApi for an activity-scoped screen. Each takes an id
 * String and returns an untyped BaseEntity Observable. Dagger fills gson and application after the
 * constructor runs, and onDestroy clears them after the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import app.contract.LogDeleteContract;
import network.api.ShareApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SubMainModel extends BaseModel implements LogDeleteContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SubMainModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> deleteDailyLog(String id) {
        // deleteDailyLog sends the id to ShareApi.convertAnnualFee.
        return mRepositoryManager.obtainRetrofitService(ShareApi.class).convertAnnualFee(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> deleteWaterLog(String id) {
        // deleteWaterLog sends the id to ShareApi.shareAquacultureLogs.
        return mRepositoryManager.obtainRetrofitService(ShareApi.class).shareAquacultureLogs(id);
    }

    @Override
    public Observable<BaseEntity> deleteFeedingLog(String id) {
        // deleteFeedingLog sends the id to ShareApi.shareCurve.
        return mRepositoryManager.obtainRetrofitService(ShareApi.class).shareCurve(id);
    }
}
