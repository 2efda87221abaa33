/*
 * Lists and updates terminal users by relation status through TerminalApi for a fragment-scoped
 * screen. Both methods make the same calls with the same arguments as TemTreaDealerModel, but
 * under TemUserContract. Dagger fills gson and application after the constructor, and onDestroy
 * clears them.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.TemUserEntity;
import app.contract.TemUserContract;
import network.api.TerminalApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TemTreaClientModel extends BaseModel implements TemUserContract.Model {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TemTreaClientModel(IRepositoryManager appManager) {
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
        // relationStatus is forwarded as an int without a check. The payload is a List of
        // TemUserEntity, which may be empty.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).getNextSellRelationship(userToken, relationStatus);
    }

    @Override
    public Observable<BaseEntity> submitTemUser(String userToken, int relationStatus, String phone, String deviceOldNmaes) {
        // userToken, relationStatus, phone and deviceOldNmaes go to switchUserSellRelationship in
        // that order, and the result is untyped.
        return mRepositoryManager.obtainRetrofitService(TerminalApi.class).switchUserSellRelationship(userToken, relationStatus, phone, deviceOldNmaes);
    }
}
