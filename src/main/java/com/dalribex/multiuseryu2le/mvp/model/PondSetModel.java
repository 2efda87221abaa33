/*
 * Serves pond settings with two HomeApi calls. One links a pond and a user id through
 * updatePondPicUrl; the other loads the upload configuration.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.PermissionContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AlibabaConfigEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PondSetModel extends BaseModel implements PermissionContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PondSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * pondId and then userId go to updatePondPicUrl in that order. The result is an untyped
     * BaseEntity.
     */
    @Override
    public Observable<BaseEntity> bindAccount(String pondId, String userId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).updatePondPicUrl(pondId,userId);
    }

    /**
     * Makes the same getUploadConfig request as MoreModel.getAlibabaConfig and returns
     * AlibabaConfigEntity without a BaseEntity wrapper.
     */
    @Override
    public Observable<AlibabaConfigEntity> loadAlibabaConfig() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUploadConfig();
    }
}
