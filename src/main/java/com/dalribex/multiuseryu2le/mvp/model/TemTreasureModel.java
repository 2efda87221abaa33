/*
 * Terminal and station requests for a fragment-scoped screen, mostly through TerminalApi, plus one
 * chart export through ChartApi. Each method obtains its service at call time and returns the
 * Observable unchanged. submitStation is the only method that builds its own argument.
 * getTerminalCount is the only one that calls another method of this class instead of a service.
 * Dagger fills gson and application after construction, and onDestroy clears them after the base
 * teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseStationSourceEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TerminalSourceEntity;
import app.contract.BaseStationListContract;
import network.api.ChartApi;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class TemTreasureModel extends BaseModel implements BaseStationListContract.Model {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemTreasureModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity> getStationDetail(String userToken, String data) {
        // getStationDetail actually sends updateWaterLayer with userToken and data, and returns an
        // untyped BaseEntity.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateWaterLayer(userToken, data);
    }

    @Override
    public Observable<BaseEntity> deleteStation(String terminalId) {
        // terminalId goes to deleteTerminal with no token argument.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).deleteTerminal(terminalId);
    }

    @Override
    public Observable<BaseEntity<BaseStationSourceEntity.BaseStationEntity>> getStationSource(String userToken) {
        // The payload type is the nested BaseStationSourceEntity.BaseStationEntity, not the outer
        // source entity.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getBaseStationInfo(userToken);
    }

    @Override
    public Observable<BaseEntity<TerminalSourceEntity>> getTerminalList(String userToken, String flag, String data, int page, int size) {
        // userToken, flag, page and size are what reach getTerminalListBySellRelationship. page
        // and size are ints sent without bounds checks.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getTerminalListBySellRelationship(userToken, flag, page, size);
    }

    @Override
    public Observable<BaseEntity> updateStation(String userToken, String data) {
        // updateStation sends updateTerminalSort with userToken and data.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateTerminalSort(userToken, data);
    }

    @Override
    public Observable<BaseEntity> submitStation(String userToken, String groupId, String name, String adress) {
        // The three parts are joined with commas: "g1", "Pond A" and "Road 5" give "g1,Pond A,Road
        // 5". A comma inside a part is not escaped, so it looks like a separator. A null part is
        // written as the text "null".
        String oldnames = groupId + "," + name + "," + adress;
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateSensorNames(userToken, oldnames);
    }

    @Override
    public Observable<ResponseBody> exportChartFile(String userToken, String deviceId, String startTime, String chartName, String endTime) {
        // This is the same ChartApi.getHistoryData call as in TemManyDaysChartsModel. It returns a
        // raw ResponseBody that the subscriber reads directly.
        return mRepositoryManager.obtainRetrofitService(ChartApi.class).getHistoryData(userToken, deviceId, startTime, chartName, endTime);
    }

    @Override
    public Observable<BaseEntity<Integer>> getStationCount(String userToken) {
        // userToken goes to getSellLevel, and the reply is parsed as an Integer inside the
        // BaseEntity.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getSellLevel(userToken);
    }

    @Override
    public Observable<BaseEntity<Integer>> getTerminalCount(String postId) {
        // Delegates to getStationCount, so postId is sent as the token to getSellLevel, and both
        // methods yield the same request.
        return getStationCount(postId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> updateTerminal(String terminalId, String data) {
        // updateTerminal sends updateUnderwaterUpperLimit with terminalId and data.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).updateUnderwaterUpperLimit(terminalId, data);
    }

    @Override
    public Observable<BaseEntity> submitTerminal(String terminalId, String name) {
        // terminalId and name go to renameTerminal in that order. Both are Strings, so swapping
        // them would still compile.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).renameTerminal(terminalId, name);
    }

}
