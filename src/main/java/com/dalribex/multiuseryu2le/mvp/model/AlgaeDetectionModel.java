/*
 * Downloads a file from a caller-supplied url through HomeApi.getAlgaeDetection and returns the
 * raw response body stream.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.FileDownloadContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import network.api.HomeApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class AlgaeDetectionModel extends BaseModel implements FileDownloadContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AlgaeDetectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The ResponseBody is not parsed; the subscriber must read the bytes itself and close the
     * body, as OkHttp requires for every response body.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getAlgaeDetection(url);
    }
}
