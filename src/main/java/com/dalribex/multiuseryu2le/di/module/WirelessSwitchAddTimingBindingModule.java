package com.dalribex.multiuseryu2le.di.module;

import app.contract.SaveSettingsContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchAddTimingModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class WirelessSwitchAddTimingBindingModule {

    /**
     * Abstract binding: SaveSettingsContract.Model is served by the injected
     * WirelessSwitchAddTimingModel.
     */
    @BindsAnnotation
    abstract SaveSettingsContract.Model bindPresenter(WirelessSwitchAddTimingModel model);
}
