/*
 * Gives the main screen three independent HomeApi calls. One reports an account, device model and
 * token, one fetches the app version record and one logs in with a password. Gson and Application
 * arrive through the constructor and are dropped in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AppUpdateContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AppUpdateEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LoginEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements AppUpdateContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Returns a raw BaseEntity with no payload type. The three strings go to submitYouMengInfo in
     * the order account, model, token.
     */
    @Override
    public Observable<BaseEntity> submitAppUpdate(String account, String model, String token) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).submitYouMengInfo(account,model,token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The version record comes back as AppUpdateEntity inside BaseEntity. Any comparison with the
     * installed version happens in the subscriber.
     */
    @Override
    public Observable<BaseEntity<AppUpdateEntity>> getAppUpdate() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getAppVersion();
    }

    /**
     * Makes the same HomeApi.loginByPassword request that LoginModel uses.
     */
    @Override
    public Observable<BaseEntity<LoginEntity>> login(String userName, String userPassword) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).loginByPassword(userName, userPassword);
    }
}
