/*
 * Requests about superior users for an activity-scoped screen: load the list, delete one and add
 * one. All three go through RelationshipApi fetched from the repository manager on each call.
 * Dagger fills the gson and application fields after construction, and onDestroy clears them after
 * the base teardown.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseData;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.RelationSuperiorEntity;
import app.contract.RelationSuperiorContract;
import network.api.RelationshipApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RelationSuperiorModel extends BaseModel implements RelationSuperiorContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RelationSuperiorModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public Observable<BaseEntity<BaseData<RelationSuperiorEntity>>> loadSuperiorList() {
        // The list arrives nested two levels deep, as BaseEntity holding BaseData holding
        // RelationSuperiorEntity items. Subscribers must unwrap both levels.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).getParentUserList();
    }

    @Override
    public Observable<BaseEntity> deleteSuperior(String userId) {
        // userId is passed to deleteParentUser, and the subscriber gets an untyped BaseEntity.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).deleteParentUser(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> addSuperior(String relationCustomerId, String type) {
        // relationCustomerId and type are both Strings and are sent in that order. Swapping them
        // still compiles but sends the wrong values.
        return mRepositoryManager.obtainRetrofitService(RelationshipApi.class).addUserRelationship(relationCustomerId, type);
    }
}
