/*
 * Fetches sensitivity data for one device on a fragment-scoped chart screen through ChartApi. The
 * single request returns the Retrofit Observable as is. Dagger injects gson and application after
 * construction, and onDestroy clears them after the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SensitivityEntity;
import app.contract.SensitivityChartContract;
import network.api.ChartApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SensitivityChartModel extends BaseModel implements SensitivityChartContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SensitivityChartModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity<List<SensitivityEntity>>> getSensitivities(String userToken, String deviceId) {
        // userToken and deviceId go to queryData in that order. The payload is a List of
        // SensitivityEntity, which may be empty.
        return mRepositoryManager.obtainRetrofitService(ChartApi.class).queryData(userToken, deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
