/*
 * Base-station requests for a fragment-scoped screen, all through TerminalApi obtained from the
 * repository manager on each call. Only getBaseStationSource returns a typed payload, and it also
 * supplies one argument itself. Dagger fills gson and application after construction, and
 * onDestroy clears them after the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import app.contract.BaseStationContract2;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TemTreasureManagerModel extends BaseModel implements BaseStationContract2.Model {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemTreasureManagerModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> queryBaseStation(String userToken) {
        // queryBaseStation actually sends closeOrOpenAlarm with userToken and returns an untyped
        // BaseEntity.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).closeOrOpenAlarm(userToken);
    }

    @Override
    public Observable<BaseEntity<BaseStationSourceEntity>> getBaseStationSource(String userToken) {
        // The second argument is a fixed comma-separated constant, so callers control only the
        // token. Changing which stations are requested means editing this literal.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getBaseStationList(userToken, "6_WDB,6_SWDB");
    }

    @Override
    public Observable<BaseEntity> addBaseStation(String userToken, int relationStatus, String phone, String deviceOldNmaes) {
        // addBaseStation sends the same switchUserSellRelationship request, with the same four
        // arguments, as the submitTemUser methods in the TemTrea models.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).switchUserSellRelationship(userToken, relationStatus, phone, deviceOldNmaes);

    }

    @Override
    public Observable<BaseEntity> updateBaseStation(String userToken, String name) {
        // updateBaseStation passes the name to addUserSellRelationshipFromPhone as its second
        // argument.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).addUserSellRelationshipFromPhone(userToken, name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
