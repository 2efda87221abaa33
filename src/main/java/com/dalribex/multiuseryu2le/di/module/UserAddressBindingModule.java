package com.dalribex.multiuseryu2le.di.module;

import app.contract.AddressContract;
import com.dalribex.multiuseryu2le.mvp.model.UserAddressModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class UserAddressBindingModule {

    /**
     * Abstract binding: the contract Model is served by whatever provides UserAddressModel.
     */
    @BindsAnnotation
    abstract AddressContract.Model bindPresenter(UserAddressModel model);
}
