/*
 * Groups the requests behind the AlibabaConfig contract. The endpoint each method reaches is set
 * by its body, not its name. getAppVersion, getServerTime and getAccessToken call
 * PayOrderIntegralApi's sign and integral endpoints, and getUserInfo calls signOut. The config
 * pair reads and writes upload settings through HomeApi.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AlibabaConfigContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.HomeApi;
import network.api.PayOrderIntegralApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MoreModel extends BaseModel implements AlibabaConfigContract.AlibabaConfigModel {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MoreModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls PayOrderIntegralApi.getSignTimes and returns an untyped BaseEntity.
     */
    @Override
    public Observable<BaseEntity> getAppVersion() {
        return mRepositoryManager.obtainRetrofitService(PayOrderIntegralApi.class).getSignTimes();
    }

    /**
     * Calls HomeApi.signOut; the request is sent only when the Observable is subscribed.
     */
    @Override
    public Observable<BaseEntity> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).signOut();
    }

    /**
     * Calls addSignIntegral, so each subscription sends another request to that endpoint.
     */
    @Override
    public Observable<BaseEntity> getServerTime() {
        return mRepositoryManager.obtainRetrofitService(PayOrderIntegralApi.class).addSignIntegral();
    }

    /**
     * Returns AlibabaConfigEntity directly, so subscribers read it without unwrapping a
     * BaseEntity.
     */
    @Override
    public Observable<AlibabaConfigEntity> getAlibabaConfig() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUploadConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Calls PayOrderIntegralApi.getIntegralNum and returns an untyped BaseEntity.
     */
    @Override
    public Observable<BaseEntity> getAccessToken() {
        return mRepositoryManager.obtainRetrofitService(PayOrderIntegralApi.class).getIntegralNum();
    }

    /**
     * submitUserInfo takes twenty-four values by position, so adding or removing a parameter there
     * shifts storeName onto a different field.
     */
    @Override
    public Observable<BaseEntity> saveAlibabaConfig(String bucketName, String storeName) {
        // Only the first and thirteenth fields are sent; all others stay null.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).submitUserInfo(bucketName,null,null,null,null,null,null,
                null,null,null,null,null,storeName,null,null,null,null,null,null,
                null,null,null,null,null);
    }
}
