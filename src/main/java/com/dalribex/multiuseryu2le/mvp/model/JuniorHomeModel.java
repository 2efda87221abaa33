/*
 * Supplies a home fragment's data through the home-statistics and host-info Retrofit services. The
 * page data comes from getHomePageData, the same endpoint HomeModel uses. The other three methods
 * reach closeKey, setKeyAuto and setKeyOpen, each with one id string. Every method returns the
 * service Observable unsubscribed.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;

import network.api.HomeStatisticsApi;
import network.api.HostInfoApi;
import app.contract.HomeFragmentContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class JuniorHomeModel extends BaseModel implements HomeFragmentContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public JuniorHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<HomeOriginalParentEntiy>> loadHomeOriginalData(String sellId) {
        return mRepositoryManager.obtainRetrofitService(HomeStatisticsApi.class).getHomePageData(sellId);
    }

    @Override
    public Observable<BaseEntity> loadPondInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).closeKey(id);
    }

    @Override
    public Observable<BaseEntity> loadOriginalDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyAuto(id);
    }

    @Override
    public Observable<BaseEntity> loadHomeTips(String id) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyOpen(id);
    }
}
