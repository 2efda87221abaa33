/*
 * Creates an order through OrderApi.useIntegralGetService for a fragment, returning a stream whose
 * BaseEntity carries an OrderEntity.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import app.contract.CommonAgentWebContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalribex.multiuseryu2le.mvp.model.entity.BaseEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.OrderEntity;
import network.api.OrderApi;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CommonAgentWebModel extends BaseModel implements CommonAgentWebContract.CommonAgentWebModel2 {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommonAgentWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All ten values keep their declared order, with token ninth and materialId last, so adding a
     * parameter means changing both this signature and the OrderApi method.
     */
    @Override
    public Observable<BaseEntity<OrderEntity>> createOrder(String userId, String addressId, String serviceItemId, String serviceRemarks, String deviceType, String prepaidIntegral, String IMEI, String discountCouponsId, String token, String materialId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .useIntegralGetService(userId, addressId, serviceItemId, serviceRemarks, deviceType, prepaidIntegral, IMEI, discountCouponsId, token, materialId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
