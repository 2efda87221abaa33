/*
 * Fetches one day of alarm log entries for a pond through AlarmRuleApi, for an activity-scoped
 * screen. The model holds no state between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AlarmLogContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AlarmRuleApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AlarmLogModel extends BaseModel implements AlarmLogContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlarmLogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * startTime is forwarded as a string without parsing, so the caller must format it as
     * getOneDayAlarmLog expects; the arguments keep the order pondId, startTime, authorization.
     */
    @Override
    public Observable<BaseEntity<AlarmLogEntity>> loadAlarmLog(String pondId, String startTime, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .getOneDayAlarmLog(pondId, startTime,authorization);
    }
}
