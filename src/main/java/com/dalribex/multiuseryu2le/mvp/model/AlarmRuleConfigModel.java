/*
 * Reads a user's alarm rule configuration and deletes single rules through AlarmRuleApi, returning
 * each request's stream to the fragment's presenter.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AlarmRuleConfigContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmRuleConfigOriginalEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AlarmRuleApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AlarmRuleConfigModel extends BaseModel implements AlarmRuleConfigContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlarmRuleConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * authorization goes first and currentUid second, so swapping them at the call site would send
     * the uid in the token's place.
     */
    @Override
    public Observable<BaseEntity<AlarmRuleConfigOriginalEntity>> getAlarmRuleConfig(String authorization, String currentUid) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .getAlarmConfig(authorization,currentUid);
    }

    /**
     * This removes a rule rather than adding one: deleteId is passed to deleteSqlConfig and no
     * authorization string is sent.
     */
    @Override
    public Observable<BaseEntity> submitAlarmRule(String deleteId) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .deleteSqlConfig(deleteId);
    }
}
