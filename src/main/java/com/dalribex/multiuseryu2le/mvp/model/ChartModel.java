/*
 * Sends no requests: it only satisfies EmptyLogContract.Model for an activity, with an injected
 * Gson and Application that onDestroy releases.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.EmptyLogContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class ChartModel extends BaseModel implements EmptyLogContract.Model {

    /**
     * Field injection runs after construction, so these stay null until Dagger finishes members
     * injection.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
