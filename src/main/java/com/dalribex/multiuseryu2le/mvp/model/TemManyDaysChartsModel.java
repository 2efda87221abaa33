/*
 * Downloads chart history as a raw file body through ChartApi for a fragment-scoped screen. Dagger
 * injects gson and application after construction, and onDestroy clears them after the base
 * teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import app.contract.ChartDataDownloadContract;
import network.api.ChartApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class TemManyDaysChartsModel extends BaseModel implements ChartDataDownloadContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemManyDaysChartsModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<ResponseBody> downloadChartFile(String userToken, String deviceId, String startTime, String chartName, String endTime) {
        // The result is a raw ResponseBody, not a BaseEntity, so no envelope is parsed and the
        // subscriber reads the bytes itself. chartName sits between startTime and endTime in the
        // argument order.
        return mRepositoryManager.obtainRetrofitService(ChartApi.class).getHistoryData(userToken, deviceId, startTime, chartName, endTime);
    }

}
