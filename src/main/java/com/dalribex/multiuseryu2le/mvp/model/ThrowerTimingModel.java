/*
 * Carries no requests: it fulfils FragmentHostContract.FragmentHostModel with the base repository
 * manager and injected Gson and Application, which onDestroy clears after the base cleanup.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.FragmentHostContract;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

/**
 * Description: <投料机定时列表model>
 */
@FragmentScope
public class ThrowerTimingModel extends BaseModel implements FragmentHostContract.FragmentHostModel {
    /**
     * Set by field injection once the constructor has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThrowerTimingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
