/*
 * Provides the ad-template and upload-config requests for a fragment. Three methods go through
 * AdsApi and one through HomeApi; each obtains the service from the repository manager on every
 * call and returns its stream untouched. loadMainAlibabaConfig differs in that its response type
 * is AlibabaConfigEntity directly, not a BaseEntity wrapper, so callers must not expect the usual
 * envelope.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.MainContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AdsModelEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AdsApi;
import network.api.HomeApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AdsConfigModel extends BaseModel implements MainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdsConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * status, offset and limit reach importFormwork in that order, followed by the authorization
     * string.
     */
    @Override
    public Observable<BaseEntity<AdsModelEntity>> loadAdsList(String status, int offset, int limit, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AdsApi.class)
                .importFormwork(status, offset, limit, authorization);
    }

    /**
     * Looks up a single template by numeric id through getDefaultFormwork; no authorization is
     * sent.
     */
    @Override
    public Observable<BaseEntity<AdsModelEntity>> loadAdsById(int id) {
        return mRepositoryManager.obtainRetrofitService(AdsApi.class)
                .getDefaultFormwork(id);
    }

    @Override
    public Observable<AlibabaConfigEntity> loadMainAlibabaConfig() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUploadConfig();
    }

    /**
     * Same envelope as loadAdsById, but selected by position through getUserFormworkList.
     */
    @Override
    public Observable<BaseEntity<AdsModelEntity>> loadAdsByPosition(int position) {
        return mRepositoryManager.obtainRetrofitService(AdsApi.class).getUserFormworkList(position);
    }


}
