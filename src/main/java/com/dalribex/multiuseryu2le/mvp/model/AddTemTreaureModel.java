/*
 * Wraps three TerminalApi calls for a fragment-scoped screen. Each method obtains the TerminalApi
 * service from the repository manager and passes its arguments straight through in declaration
 * order, so the caller must fill all eleven strings of the two large calls. No method reads field
 * state; the injected Gson and Application are only released in onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.AddTemTreaureContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AddTemTreaureModel extends BaseModel implements AddTemTreaureContract.AddTemTreaureContractModel {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddTemTreaureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the terminal fields to updateTerminalName; terminalId and operatorId are the last two
     * values.
     */
    @Override
    public Observable<BaseEntity> addTemTreasure(String userId, String IMEI, String deviceType, String authorization, String address, String areaName, String managementArea, String sim, String name, String terminalId, String operatorId) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .updateTerminalName(userId, IMEI, deviceType, authorization, address, areaName, managementArea, sim, name, terminalId, operatorId);
    }

    /**
     * Forwards baseId and baseName to renameTerminal rather than fetching anything.
     */
    @Override
    public Observable<BaseEntity> getTemTreasure(String baseId, String baseName) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .renameTerminal(baseId, baseName);
    }

    /**
     * Sends the fields to updateBaseStation; type is the final argument, after operatorsId.
     */
    @Override
    public Observable<BaseEntity> updateTemTreasure(String userId, String IMEI, String deviceType, String authorization, String address, String areaName, String managementArea, String sim, String baseId, String operatorsId, String type) {
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class)
                .updateBaseStation(userId, IMEI, deviceType, authorization, address, areaName, managementArea, sim, baseId, operatorsId, type);
    }
}
