/*
 * Serves the home screen's network needs through four Retrofit services fetched from the
 * repository manager. These cover saving profile settings, weather, home page and statistics data,
 * system notices, sign-out, and three key-control calls. Every method returns the service
 * Observable untouched, so nothing is sent until the presenter subscribes. Only updateSettings
 * does work of its own, deriving an address string before the call.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeOriginalParentEntiy;
import com.dalribex.multiuseryu2le.mvp.model.entity.HomeStatisticsEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.SysNoticeEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WeatherEntity;

import network.api.HomeApi;
import network.api.HomeStatisticsApi;
import network.api.HostInfoApi;
import network.api.WeatherApi;
import app.contract.HomeContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The address is plain concatenation with no separator, so city "A", dist "B" and location "C"
     * give "ABC". A null part is appended as the text "null". Province is left out of the address
     * but still sent as its own argument.
     */
    @Override
    public Observable<BaseEntity> updateSettings(String id, String name, String sex, String province, String city, String dist, String location) {
        // full address is built from the last three parts
        String address = city + dist + location;
        // submitUserInfo takes twenty-four positional arguments. The first eight carry the profile
        // fields and the derived address, and the sixteen after them are sent as null, so any new
        // value must go in its exact position.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).submitUserInfo(id, name, sex, province,
                city, dist, location, address, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null);
    }

    @Override
    public Observable<WeatherEntity> getWeather(String value) {
        return mRepositoryManager.obtainRetrofitService(WeatherApi.class).getForecast(value);
    }

    @Override
    public Observable<BaseEntity<HomeOriginalParentEntiy>> loadHomeOriginal(String sellId) {
        return mRepositoryManager.obtainRetrofitService(HomeStatisticsApi.class).getHomePageData(sellId);
    }

    @Override
    public Observable<BaseEntity> queryHomeItem(String id) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).closeKey(id);
    }

    @Override
    public Observable<BaseEntity<HomeStatisticsEntity>> loadStatistics() {
        return mRepositoryManager.obtainRetrofitService(HomeStatisticsApi.class).getStatisticalData();
    }

    @Override
    public Observable<BaseEntity> refreshHome() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).signOut();
    }

    @Override
    public Observable<BaseEntity> checkDevice(String phone) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyAuto(phone);
    }

    @Override
    public Observable<BaseEntity> bindDevice(String password) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).setKeyOpen(password);
    }

    @Override
    public Observable<BaseEntity<SysNoticeEntity>> loadSysNotice() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getSysNotice();
    }
}
