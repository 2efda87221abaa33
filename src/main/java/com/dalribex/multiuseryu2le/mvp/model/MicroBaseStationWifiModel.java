/*
 * Fragment-scoped model for PermissionContract2 that makes no network requests. It only keeps the
 * injected Gson and Application until onDestroy clears them.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PermissionContract2;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class MicroBaseStationWifiModel extends BaseModel implements PermissionContract2.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MicroBaseStationWifiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The parent teardown runs first, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
