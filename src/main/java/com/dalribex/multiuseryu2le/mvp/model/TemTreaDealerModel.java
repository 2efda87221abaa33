/*
 * Lists and updates terminal users by relation status through TerminalApi for a fragment-scoped
 * screen. The two methods send the same requests as TemTreaClientModel, but under
 * TemUserListContract. gson and application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;
import app.contract.TemUserListContract;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TemTreaDealerModel extends BaseModel implements TemUserListContract.Model {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemTreaDealerModel(IRepositoryManager appManager) {
        super(appManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity<List<TemUserEntity>>> getTemUsers(String userToken, int relationStatus) {
        // The int relationStatus is passed to getNextSellRelationship as is. An empty result list
        // arrives as an empty List inside the entity.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getNextSellRelationship(userToken, relationStatus);
    }

    @Override
    public Observable<BaseEntity> submitTemUser(String userToken, int relationStatus, String phone, String deviceOldNmaes) {
        // The four arguments go positionally to switchUserSellRelationship. phone and
        // deviceOldNmaes are both Strings, so swapping them still compiles.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).switchUserSellRelationship(userToken, relationStatus, phone, deviceOldNmaes);
    }
}
