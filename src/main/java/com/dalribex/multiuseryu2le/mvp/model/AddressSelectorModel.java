/*
 * Loads one level of the city tree: loadCities asks HomeApi for the child addresses of the given
 * id and returns a stream of the CityEntity list wrapped in BaseEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.CitySelectorContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.CityEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddressSelectorModel extends BaseModel implements CitySelectorContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressSelectorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The id is passed through unchanged and no result is stored in this model, so the caller
     * keeps whatever list it needs between levels.
     */
    @Override
    public Observable<BaseEntity<List<CityEntity>>> loadCities(String cityId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getChildrenAddresses(cityId);
    }
}
