package com.dalribex.multiuseryu2le.di.module;

import app.contract.OrderContract;
import com.dalribex.multiuseryu2le.mvp.model.OrederDetailsModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that OrederDetailsModel stands in for
 * OrderContract.OrderModel.
 */
@DaggerModule
public abstract class OrderDetailsBindingModule {

    @BindsAnnotation
    abstract OrderContract.OrderModel bindOrderDetails(OrederDetailsModel orderDetailsM);
}
