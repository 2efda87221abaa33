/*
 * Handles ordering and payment for a fragment-scoped screen through OrderApi. It creates an order
 * from a parameter map, creates a WeChat wap-pay order, reads the default address and fetches
 * Alipay pay info. Each method returns the service's Observable unchanged and keeps no state
 * between calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.OrderContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.AddressEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.WXOrderEntity;
import network.api.OrderApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class OrederDetailsModel extends BaseModel implements OrderContract.OrderModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OrederDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The caller owns the map's keys and values. They go to addPayOrder as given, so a missing or
     * misspelled key is not caught here.
     */
    @Override
    public Observable<BaseEntity<OrderEntity>> createOrder(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).addPayOrder(param);
    }

    /**
     * body and totalfee are strings passed straight to wxWapPay. The amount is not formatted or
     * converted here.
     */
    @Override
    public Observable<BaseEntity<WXOrderEntity>> createWxOrder(String body, String totalfee) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).wxWapPay(body,totalfee);
    }

    /**
     * Takes no arguments, so the address returned depends only on the request context the API
     * service supplies.
     */
    @Override
    public Observable<BaseEntity<AddressEntity>> getAddress() {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getDefaultAddress();
    }

    /**
     * Sends only orderId to aliPay and returns the String payload as received.
     */
    @Override
    public Observable<BaseEntity<String>> getPayInfo(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).aliPay(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
