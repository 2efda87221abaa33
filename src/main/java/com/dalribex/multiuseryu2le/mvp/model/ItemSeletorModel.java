/*
 * Loads the selectable values for a parameter type from the home API's getSysParamValues endpoint.
 * The result is a BaseData of ItemSelectorEntity wrapped in BaseEntity, and the request runs only
 * when subscribed.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ItemSelectorEntity;

import network.api.HomeApi;
import app.contract.ItemSelectorContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class ItemSeletorModel extends BaseModel implements ItemSelectorContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ItemSeletorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<BaseData<ItemSelectorEntity>>> loadItemSelector(String type) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getSysParamValues(type);
    }
}
