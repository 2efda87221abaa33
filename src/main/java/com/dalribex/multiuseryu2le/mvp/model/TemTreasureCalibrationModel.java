/*
 * Submits water calibration values for a terminal through TerminalApi on a fragment-scoped screen.
 * The Observable is returned as is. Dagger injects gson and application after construction, and
 * onDestroy clears them after the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import app.contract.StatisticsContract;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TemTreasureCalibrationModel extends BaseModel implements StatisticsContract.Model {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemTreasureCalibrationModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> submitStatistics(String userToken, String terminalId, String dissolvedOxygen, String salt) {
        // dissolvedOxygen and salt are Strings sent without parsing or range checks, so number
        // formatting is the caller's job.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateWaterCalibration(userToken, terminalId, dissolvedOxygen, salt);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
