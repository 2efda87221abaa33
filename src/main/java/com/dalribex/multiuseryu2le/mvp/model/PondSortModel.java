/*
 * Pond requests for a fragment-scoped screen. Each method gets the PondApi Retrofit service from
 * the inherited repository manager and returns its Observable unchanged, so subscription,
 * threading and error handling belong to the presenter. Dagger builds the instance through the
 * constructor, then fills the gson and application fields, and onDestroy clears them.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import app.contract.PondInfoContract;
import network.api.PondApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PondSortModel extends BaseModel implements PondInfoContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PondSortModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> loadPondList(String userToken, String data) {
        // userToken and data go to updatePondOrder in that order. The result is a raw BaseEntity,
        // so any payload arrives untyped.
        return mRepositoryManager.obtainRetrofitService(PondApi.class).updatePondOrder(userToken, data);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> loadPondDetail() {
        // The request takes no arguments, and the response is parsed as a single PondInfoEntity
        // inside the BaseEntity.
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
