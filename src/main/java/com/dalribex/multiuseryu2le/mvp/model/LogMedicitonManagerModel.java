/*
 * Backs medication logs. It loads medication records, submits a new or edited record, and lists
 * ponds. Each call returns a Retrofit Observable from FarmingMedicationApi or PondApi without any
 * transformation, and the model keeps no state between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.MedictonLogContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseLogEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.PondInfoEntity;
import network.api.FarmingMedicationApi;
import network.api.PondApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Dagger keeps one instance of this model for each activity-scoped component.
 */
@ActivityScope
public class LogMedicitonManagerModel extends BaseModel implements MedictonLogContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LogMedicitonManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes medicationId and pondId as the first two arguments of getMedicationList and null in
     * the remaining three positions.
     */
    @Override
    public Observable<BaseEntity<BaseLogEntity<LogMedictonEntity.MedictonOriginalEntity>>> getMedictonLogs(String medicationId, String pondId) {
        return mRepositoryManager.obtainRetrofitService(FarmingMedicationApi.class)
                .getMedicationList(medicationId
                        , pondId
                        , null
                        , null
                        , null);
    }

    /**
     * The sixteen strings go to saveOrUpdateMedication by position, in the declared order. price
     * and totalPrice are sent as separate values and nothing here computes one from the other, so
     * the caller supplies both.
     */
    @Override
    public Observable<BaseEntity<Integer>> submitMedicton(String uid, String medicationId
            , String medicationType, String foldId, String pondId
            , String medicationNum, String medicationName, String medicationTime
            , String outletPipe, String pipeNum, String temperature
            , String weather, String management, String price
            , String totalPrice, String remark) {
        return mRepositoryManager.obtainRetrofitService(FarmingMedicationApi.class)
                .saveOrUpdateMedication(uid
                        , medicationId, medicationType, foldId
                        , pondId, medicationNum, medicationName
                        , medicationTime, outletPipe, pipeNum, temperature
                        , weather, management, price
                        , totalPrice, remark);
    }

    @Override
    public Observable<BaseEntity<PondInfoEntity>> getPondInfo() {
        return mRepositoryManager.obtainRetrofitService(PondApi.class).getPondList();
    }

    /**
     * The parent teardown runs first, then gson and application are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
