/*
 * Binds SaveSettingsContract.Model to WirelessSwitchAddTimingModel, so Dagger injects that class
 * wherever the contract's model is requested.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SaveSettingsContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchAddTimingModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class WirelessSwitchAddTimingBindingModule {

    @Binds
    abstract SaveSettingsContract.Model bindPresenter(WirelessSwitchAddTimingModel model);
}
