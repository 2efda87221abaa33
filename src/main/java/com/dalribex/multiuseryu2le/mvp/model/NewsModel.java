/*
 * For a fragment-scoped screen, fetches the news list from HomeApi.getWechatArticles. It returns
 * the NewsThingsEntity payload inside BaseEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.NewsContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.NewsThingsEntity;
import network.api.HomeApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NewsModel extends BaseModel implements NewsContract.NewsModel2 {
    /**
     * Dagger fills this field after construction; onDestroy clears it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Takes no paging or filter arguments, so every subscription requests the same list.
     */
    @Override
    public Observable<BaseEntity<NewsThingsEntity>> getNewsThings() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getWechatArticles();
    }
}
