/*
 * Holds field-injected Gson and Application for a fragment-scoped model of the launch contract and
 * issues no requests; both references are cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.contract.LaunchContract;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class JuniorMainModel extends BaseModel implements LaunchContract.Model {

    /**
     * Injected only after the constructor runs, so these fields are not available inside it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public JuniorMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
