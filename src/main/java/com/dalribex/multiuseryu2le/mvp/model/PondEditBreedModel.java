/*
 * Activity-scoped model for the no-op contract. It issues no requests and keeps the injected Gson
 * and Application only until onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.NoopContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class PondEditBreedModel extends BaseModel implements NoopContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PondEditBreedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The parent teardown runs first, then gson and application are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
