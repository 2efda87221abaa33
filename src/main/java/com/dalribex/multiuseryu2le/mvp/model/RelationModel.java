/*
 * Loads TecherEntity items and submits an update for them through RelationshipApi on an
 * activity-scoped screen. gson and application are constructor-injected, so they hold values from
 * construction until onDestroy clears them after the base teardown. Both requests return the
 * Retrofit Observable directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TecherEntity;
import app.contract.TecherContract;
import network.api.RelationshipApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RelationModel extends BaseModel implements TecherContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public RelationModel(IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> queryTechers(String token, String code, int isType) {
        // token, code and the int isType go to updateCustomerApply in that order. isType is
        // forwarded without a range check, so which values are accepted is decided by the server.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).updateCustomerApply(token, code, isType);
    }

    @Override
    public Observable<BaseEntity<List<TecherEntity>>> loadTecherList() {
        // The request takes no parameters. The payload is a List of TecherEntity inside
        // BaseEntity, and an empty list and a null payload reach the subscriber as different
        // cases.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).getCustomerApplyList();
    }
}
