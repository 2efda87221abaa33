/*
 * Sends no requests of its own; it only satisfies PlainContract.Model with an activity-scoped
 * model whose injected Gson and Application are released in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PlainContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public class AddBaseModel extends BaseModel implements PlainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after the parent cleanup, so this model stops holding the
        // Application once the activity scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
