/*
 * Submits a user report through HomeApi for an activity-scoped screen. The one request returns the
 * Retrofit Observable directly. gson and application are field-injected after construction and
 * cleared by onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import app.contract.ReportContract;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SuggestionModel extends BaseModel implements ReportContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SuggestionModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> submitReport(String token, String phone, String opinion, String deviceId, String remark) {
        // All five arguments are Strings passed positionally to addOpinion. Reordering them at the
        // call site compiles silently but sends the fields in the wrong slots.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).addOpinion(token, phone, opinion, deviceId, remark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
