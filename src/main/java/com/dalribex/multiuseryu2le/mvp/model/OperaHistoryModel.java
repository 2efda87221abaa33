/*
 * For a fragment-scoped screen, loads pages of the operation log from HostInfoApi. It returns a
 * list of OperaHistoryEntity inside BaseEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.OperaHistoryContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OperaHistoryEntity;
import network.api.HostInfoApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class OperaHistoryModel extends BaseModel implements OperaHistoryContract.OperaHistoryModel2 {
    /**
     * Dagger injects this field after construction; onDestroy drops it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OperaHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * pn and ps are forwarded to getOperationLogs as strings in that order, so converting page
     * numbers to text is the caller's job.
     */
    @Override
    public Observable<BaseEntity<List<OperaHistoryEntity>>> getOperaHistory(String pn, String ps) {
        return mRepositoryManager.obtainRetrofitService(HostInfoApi.class).getOperationLogs(pn,ps);
    }
}
