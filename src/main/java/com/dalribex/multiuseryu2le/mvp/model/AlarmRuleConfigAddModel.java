/*
 * Submits an alarm rule built as key-value pairs: loadByParams hands the map to
 * AlarmRuleApi.setSqlConfig and returns the resulting stream.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.QueryContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AlarmRuleApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AlarmRuleConfigAddModel extends BaseModel implements QueryContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlarmRuleConfigAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This sends the rule rather than loading anything; the map is passed as is, so the caller
     * must put in every key the endpoint needs.
     */
    @Override
    public Observable<BaseEntity> loadByParams(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .setSqlConfig(map);
    }
}
