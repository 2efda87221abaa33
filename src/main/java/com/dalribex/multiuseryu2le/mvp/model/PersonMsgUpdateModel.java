package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.SubmitFormContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import network.api.HomeApi;

/**
 * Saves the nickname and the province / city / county address through userInfo/submitUserInfo.
 * The contract's parameter names are generic; PersonMsgUpdatePresenter passes userId, the three
 * ids, the three names, the nickname and the full address, in that order.
 */
@ActivityScope
public class PersonMsgUpdateModel extends BaseModel implements SubmitFormContract.Model {
    /**
     * Field injection fills these after the constructor, so the constructor cannot read them.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PersonMsgUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity> submitForm(String userId, String provinceId, String cityId, String countyId,
                                             String provinceName, String cityName, String countyName,
                                             String nickname, String address) {
        // The order is positional: address fills the eighth argument and nickname the eleventh of
        // 24; every other slot is null.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).submitUserInfo(userId, provinceId, cityId,
                countyId, provinceName, cityName, countyName, address, null, null, nickname, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void onDestroy() {
        // Clearing the fields drops this model's references to Gson and Application; any use after
        // onDestroy sees them null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
