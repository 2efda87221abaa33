/*
 * Binds ConfigContract.Model to WirelessSwitchSetModel, so Dagger injects that class wherever this
 * contract's model is requested.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchSetModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class WirelessSwitchSetBindingModule {

    @Binds
    abstract ConfigContract.Model bindPresenter(WirelessSwitchSetModel model);
}
