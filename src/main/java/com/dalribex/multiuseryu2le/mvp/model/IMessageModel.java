/*
 * Keeps only field-injected Gson and Application for an activity-scoped screen, offers no
 * requests, and clears both references in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.StubContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class IMessageModel extends BaseModel implements StubContract.Model {

    /**
     * Filled by Dagger after construction, so these fields cannot be read from the constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public IMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
