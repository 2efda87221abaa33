/*
 * Forwards two calls to the host-info Retrofit service and returns each Observable unsubscribed.
 * sendVerifyCode passes the phone number to getHostDeviceInfo, and checkVerifyCode passes the code
 * to remoteUpgrade. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;

import network.api.HostInfoApi;
import app.contract.PasswordContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class HostInfoModel extends BaseModel implements PasswordContract.Model {

    /**
     * Field injection runs after the constructor, so these fields stay null until Dagger finishes
     * building the model.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public HostInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> sendVerifyCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .getHostDeviceInfo(phone);
    }

    @Override
    public Observable<BaseEntity> checkVerifyCode(String code) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class)
                .remoteUpgrade(code);
    }
}
