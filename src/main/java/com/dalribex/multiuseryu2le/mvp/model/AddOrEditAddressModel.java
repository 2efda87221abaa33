/*
 * Sends address create and update requests through the AddressApi service for one activity.
 * loadDetail forwards its four arguments to addAddress and saveDetail forwards its five to
 * updateAddress, each in the order received. Both return the response stream without subscribing,
 * so the caller decides when the request runs.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.DetailContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.AddressApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddOrEditAddressModel extends BaseModel implements DetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOrEditAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This creates an address rather than loading one: the arguments go to addAddress unchanged,
     * with the authorization string last.
     */
    @Override
    public Observable<BaseEntity> loadDetail(String addressName, String addressId, String userId, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .addAddress(addressName, addressId, userId, authorization);
    }

    /**
     * addressDescribe travels fourth, between userId and authorization, matching the parameter
     * order of this method.
     */
    @Override
    public Observable<BaseEntity> saveDetail(String address, String addressId, String userId, String addressDescribe, String authorization) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class)
                .updateAddress(address, addressId, userId, addressDescribe, authorization);
    }
}
