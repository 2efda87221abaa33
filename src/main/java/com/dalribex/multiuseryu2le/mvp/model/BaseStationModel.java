/*
 * Groups the base station operations a fragment needs: time calibration, restart, upgrade, rename,
 * full update and a station list lookup, all sent through TerminalApi. Every method obtains the
 * service anew and returns its stream without subscribing, so any ordering between calls, such as
 * reloading the list after a rename, is up to the presenter.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.BaseStationContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class BaseStationModel extends BaseModel implements BaseStationContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BaseStationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * baseUpdate is forwarded as given alongside baseId; no time value is computed here.
     */
    @Override
    public Observable<BaseEntity> calibrateStationTime(String baseId, String baseUpdate) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .calibrateBaseStationTime(baseId, baseUpdate);
    }

    @Override
    public Observable<BaseEntity> restartStation(String stationId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .restartBaseStation(stationId);
    }

    /**
     * Ten parameters map to eleven arguments: null is inserted second, so IMEI moves to third
     * place and baseId ends the list.
     */
    @Override
    public Observable<BaseEntity> submitStation(String userId, String IMEI, String deviceType, String authorization, String address, String areaName, String managementArea, String sim, String baseName,
                                         String baseId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .updateBaseStation(userId, null, IMEI, deviceType, authorization, address, areaName, managementArea, sim, baseName, baseId);
    }

    @Override
    public Observable<BaseEntity> upgradeStation(String stationId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .upgradeBaseStation(stationId);
    }

    @Override
    public Observable<BaseEntity> updateStation(String baseId, String baseName) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .updateBaseStationName(baseId, baseName);
    }

    /**
     * Returns the inherited hash, so hash-based collections see the same result as without this
     * override.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Adds a fixed comma-separated second argument, so callers only choose baseList and cannot
     * change that filter.
     */
    @Override
    public Observable<BaseEntity<BaseStationSourceEntity>> getStationSource(String baseList) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .getBaseStationList(baseList,"6_WDB,6_SWDB");
    }
}
