/*
 * Satisfies SplashContract.Model without any requests, keeping a Gson and Application passed to
 * its constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.SplashContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class DeviceModel extends BaseModel implements SplashContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor injection sets both fields before any method can run, unlike the field-injected
     * models that stay null until members injection.
     */
    @Inject
    public DeviceModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
