/*
 * Junior-user requests for an activity-scoped screen, each sent through RelationshipApi obtained
 * from the repository manager on every call. There are three requests: the list, a per-user token
 * and removal. Only the list and the token responses are typed. Dagger injects gson and
 * application after the constructor returns, so both are null during construction and again after
 * onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.JuniorTokenEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;
import app.contract.JuniorTokenContract;
import network.api.RelationshipApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RelationJuniorModel extends BaseModel implements JuniorTokenContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RelationJuniorModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity<List<RelationJuniorEntity>>> loadJuniorList() {
        // The response is a List of RelationJuniorEntity inside BaseEntity. An empty list and a
        // missing payload are separate cases for the subscriber.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).getChildUserList();
    }

    @Override
    public Observable<BaseEntity<JuniorTokenEntity>> loadJuniorToken(String userId) {
        // userId is sent to changeChildUserToken, and the reply is parsed into a
        // JuniorTokenEntity.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).changeChildUserToken(userId);
    }

    @Override
    public Observable<BaseEntity> deleteJunior(String userId) {
        // The request actually sent is RelationshipApi.applyCustomerAdd with userId, and its
        // result is an untyped BaseEntity.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).applyCustomerAdd(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
