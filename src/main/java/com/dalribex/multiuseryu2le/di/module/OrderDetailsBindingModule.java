/*
 * Makes Dagger answer requests for OrderContract.OrderModel with the OrederDetailsModel it
 * supplies.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.OrderContract;
import com.dalribex.multiuseryu2le.mvp.model.OrederDetailsModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class OrderDetailsBindingModule {

    @Binds
    abstract OrderContract.OrderModel bindOrderDetails(OrederDetailsModel orderDetailsM);
}
