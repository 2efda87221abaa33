/*
 * For one fragment, fetches a pond's chart history as a raw response body. The request is
 * described by pond, time range, parameter name and user id.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.ChartExportContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import network.api.ChartApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Dagger keeps one instance of this model for each fragment-scoped component.
 */
@FragmentScope
public class ManyDaysChartModel extends BaseModel implements ChartExportContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ManyDaysChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns OkHttp's ResponseBody instead of a parsed BaseEntity. The subscriber must read the
     * bytes itself and close the body to release the connection.
     */
    @Override
    public Observable<ResponseBody> downloadChartFile(String pondId, String startTime, String endTime, String paramName, String userId) {
        return mRepositoryManager.obtainRetrofitService(ChartApi.class).getHistoryData(pondId, startTime, endTime, paramName, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
