/*
 * Lists pay orders and submits a points conversion against an order, both through the pay-order
 * integral Retrofit service. It is fragment-scoped, so each fragment component gets its own
 * instance.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.ConvertOrderEntity;

import network.api.PayOrderIntegralApi;
import app.contract.ConvertOrderContract;
import io.reactivex.Observable;
import com.jess.arms.di.scope.FragmentScope;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class IntegralConvertRecordModel extends BaseModel implements ConvertOrderContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public IntegralConvertRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup happens first, then the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseEntity> submitConvert(String orderId, String integral) {
        return mRepositoryManager.obtainRetrofitService(PayOrderIntegralApi.class).updatePayOrder(orderId, integral);
    }

    @Override
    public Observable<BaseEntity<List<ConvertOrderEntity>>> loadOrders() {
        return mRepositoryManager.obtainRetrofitService(PayOrderIntegralApi.class).getPayOrderList();
    }
}
