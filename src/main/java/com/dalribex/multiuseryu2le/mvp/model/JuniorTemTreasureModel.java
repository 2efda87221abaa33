/*
 * Provides a terminal fragment with its network calls, almost all through the terminal Retrofit
 * service. These cover base stations, paged terminal lists, the sell level, and per-terminal
 * updates: delete, rename, water layer, underwater upper limit and alarm toggling. downloadReport
 * is the one exception: it fetches history data from the chart service as a raw ResponseBody. Each
 * method returns its Observable without subscribing, so nothing runs until the presenter does.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;

import network.api.ChartApi;
import network.api.TerminalApi;
import app.contract.TerminalContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class JuniorTemTreasureModel extends BaseModel implements TerminalContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public JuniorTemTreasureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<BaseStationSourceEntity>> loadBaseStation(String id) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getBaseStationList(id, "6_WDB,6_SWDB");
    }

    @Override
    public Observable<ResponseBody> downloadReport(String userId, String terminalId, String type, String start, String end) {
        return mRepositoryManager.obtainRetrofitService(ChartApi.class).getHistoryData(userId, terminalId, type, start, end);
    }

    @Override
    public Observable<BaseEntity> loadSourceList(String id) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).deleteTerminal(id);
    }

    @Override
    public Observable<BaseEntity<TerminalSourceEntity>> loadTerminalSource(String id, String search
            , String type, int rowStart, int rowLength) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getTerminalListBySellRelationship(id, search, rowStart, rowLength);
    }

    @Override
    public Observable<BaseEntity> loadDeviceStatus(String terminalId, String status) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateWaterLayer(terminalId, status);
    }

    @Override
    public Observable<BaseEntity<Integer>> loadCount(String sellId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getSellLevel(sellId);
    }

    @Override
    public Observable<BaseEntity> loadChannel(String id) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).closeOrOpenAlarm(id);
    }

    @Override
    public Observable<BaseEntity> updateChannel(String tid, String value) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateUnderwaterUpperLimit(tid, value);
    }

    @Override
    public Observable<BaseEntity> deleteChannel(String tid, String name) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).renameTerminal(tid, name);
    }
}
