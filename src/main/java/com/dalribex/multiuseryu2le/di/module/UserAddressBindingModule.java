/*
 * Tells Dagger that requests for AddressContract.Model are met by an injected UserAddressModel.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AddressContract;
import com.dalribex.multiuseryu2le.mvp.model.UserAddressModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class UserAddressBindingModule {

    @Binds
    abstract AddressContract.Model bindPresenter(UserAddressModel model);
}
