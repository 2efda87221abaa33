/*
 * Reads and writes a pond's alarm settings through AlarmRuleApi. loadAlarmConfig fetches the list
 * for a pond, and saveAlarmConfig sends additions and removals together in one request, so a
 * presenter can apply both kinds of change with a single round trip.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AlarmConfigContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlarmConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AlarmRuleApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class AlarmConfigModel extends BaseModel implements AlarmConfigContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlarmConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns the list exactly as parsed into BaseEntity; no filtering or sorting happens here.
     */
    @Override
    public Observable<BaseEntity<List<AlarmConfigEntity>>> loadAlarmConfig(String pondId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .getUserAlarmConfig(pondId,authorization);
    }

    /**
     * addStrs and deleteStrs are passed as prebuilt strings, so any packing of several entries
     * into them is done by the caller.
     */
    @Override
    public Observable<BaseEntity> saveAlarmConfig(String pondId, String addStrs, String deleteStrs, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AlarmRuleApi.class)
                .updateUserAlarmConfig(pondId,addStrs,deleteStrs,authorization);
    }
}
