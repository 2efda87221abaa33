/*
 * Supplies the address requests of AddressContract through AddressApi taken from the repository
 * manager. loadAddressList fetches the list wrapped as BaseEntity<BaseData<AddressEntity>>, and
 * the two other methods forward an id, plus a params string in one case, to further AddressApi
 * calls. Nothing is cached between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import app.contract.AddressContract;
import com.jess.arms.di.scope.ActivityScope;
import network.api.AddressApi;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Description: <地址相关请求>
 */
@ActivityScope
public class UserAddressModel extends BaseModel implements AddressContract.Model {
    /**
     * Injected into fields after construction, so they remain null while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no arguments; the nested BaseData wrapper must be unwrapped by the caller to reach the
     * AddressEntity items.
     */
    @Override
    public Observable<BaseEntity<BaseData<AddressEntity>>> loadAddressList() {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).getAddressList();
    }

    @Override
    public Observable<BaseEntity> saveAddress(String params, String id) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).deleteAddress(params, id);
    }

    @Override
    public Observable<BaseEntity> deleteAddress(String id) {
        return mRepositoryManager.obtainRetrofitService(AddressApi.class).updateAddressState(id);
    }

    /**
     * Clears the two injected references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
