/*
 * Handles user relationships, base stations and alarms for a fragment through the terminal
 * Retrofit service. It adds and switches user relationships, lists base stations and toggles an
 * alarm by id. No method transforms its inputs, and each returns the service Observable, which
 * sends its request when subscribed.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;

import network.api.TerminalApi;
import app.contract.StationContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

@FragmentScope
public class JuniorTemTreasureManagerModel extends BaseModel implements StationContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public JuniorTemTreasureManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> saveStation(String userId, String sn) {
        // userId and sn pass straight to addUserSellRelationshipFromPhone, unchanged and in this
        // order.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).addUserSellRelationshipFromPhone(userId, sn);
    }

    @Override
    public Observable<BaseEntity> loadStationData(String sellId, int type, String value, String fragType) {
        // type is an int, while value and fragType are strings. All four go to
        // switchUserSellRelationship positionally in this order.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).switchUserSellRelationship(sellId, type, value, fragType);
    }

    @Override
    public Observable<BaseEntity<BaseStationSourceEntity>> loadStationSource(String sellId) {
        // The second argument is a fixed filter string, identical to the one
        // JuniorTemTreasureModel sends, so changing the filter means changing both.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getBaseStationList(sellId, "6_WDB,6_SWDB");
    }

    @Override
    public Observable<BaseEntity> loadStationDetail(String stationId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).closeOrOpenAlarm(stationId);
    }
}
