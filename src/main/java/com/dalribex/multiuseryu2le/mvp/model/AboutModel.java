/*
 * Supplies the version check for an update contract: checkUpdate asks the HomeApi service for the
 * current app version and returns the response stream unchanged, leaving subscription, threading
 * and error handling to the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.UpdateContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements UpdateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<AppUpdateEntity>> checkUpdate() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getAppVersion();
    }

}
