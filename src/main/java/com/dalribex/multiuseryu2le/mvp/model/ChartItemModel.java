/*
 * Fetches chart data as raw files through ChartApi: current data, one day of data, and a template
 * at a given url. All three return an undecoded ResponseBody stream, so the subscriber must read
 * the bytes, write them out if needed and close the body.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.ChartDataExportContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import network.api.ChartApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class ChartItemModel extends BaseModel implements ChartDataExportContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChartItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This requests current data through getNowTimeData, with authorization sent before
     * currentUid.
     */
    @Override
    public Observable<ResponseBody> downloadChartData(String authorization, String currentUid) {
        return mRepositoryManager.obtainRetrofitService(ChartApi.class)
                .getNowTimeData(authorization, currentUid);
    }

    /**
     * Requests getOneDayData; startTime precedes authorization here.
     */
    @Override
    public Observable<ResponseBody> exportChartData(String startTime, String authorization) {
        return mRepositoryManager.obtainRetrofitService(ChartApi.class)
                .getOneDayData(startTime, authorization);
    }

    /**
     * The url is passed whole to downloadByUrl without any checks.
     */
    @Override
    public Observable<ResponseBody> getChartTemplate(String url) {
        return mRepositoryManager.obtainRetrofitService(ChartApi.class)
                .downloadByUrl(url);
    }
}
