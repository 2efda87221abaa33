/*
 * Sends a username and password to the password-login endpoint and returns the Observable carrying
 * a LoginEntity. The model keeps no session; storing the result is up to the subscriber.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.LoginContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * Both fields are set by constructor injection rather than field injection, so they are
     * private and present from construction; onDestroy nulls them.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The credentials go to HomeApi.loginByPassword unchanged. Nothing here trims or checks them,
     * so empty strings are sent as they are.
     */
    @Override
    public Observable<BaseEntity<LoginEntity>> login(String userName, String userPassword) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).loginByPassword(userName, userPassword);
    }
}
