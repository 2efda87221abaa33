/*
 * Creates, edits and removes ponds through PondApi. Each call returns the untyped BaseEntity the
 * service produces, and no method here reads or changes local pond data.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PondManagerContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PondManagerModel extends BaseModel implements PondManagerContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PondManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The fields are cleared without the this prefix; that works because no parameter shadows
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * Forwards its eleven values, in order, to PondApi.updatePond, starting with userId. Sizes,
     * area and power stay strings, so units and number format come from the caller.
     */
    @Override
    public Observable<BaseEntity> addPond(String userId, String pondName
            , String abbPondName, String batchNo, String breedVarId
            , String feedVarId, String pondLength, String pondWidth
            , String pondHigh, String area, String usePower) {
        return mRepositoryManager.obtainRetrofitService(PondApi.class)
                .updatePond(userId, pondName, abbPondName
                        , batchNo, breedVarId, feedVarId
                        , pondLength, pondWidth, pondHigh, area, usePower);
    }

    /**
     * Sends its ten values, in order, to PondApi.addPond, with bbpondId as the first argument. No
     * pond field is checked here.
     */
    @Override
    public Observable<BaseEntity> updatePond(String bbpondId, String varietyId, String batchNo
            , String shortname, String pondname, String longSize
            , String wideSize, String heightSize, String areaSize, String powerSize) {
        return mRepositoryManager.obtainRetrofitService(PondApi.class)
                .addPond(bbpondId, varietyId, batchNo, shortname
                        , pondname, longSize, wideSize, heightSize, areaSize, powerSize);
    }

    /**
     * Passes bbpondId to PondApi.removePond. The subscriber learns the outcome only from the
     * untyped BaseEntity.
     */
    @Override
    public Observable<BaseEntity> deletePond(String bbpondId) {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).removePond(bbpondId);
    }
}
