package com.dalribex.multiuseryu2le.di.module;

import app.contract.ConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchSetModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class WirelessSwitchSetBindingModule {

    /**
     * Abstract binding: ConfigContract.Model is served by the injected WirelessSwitchSetModel.
     */
    @BindsAnnotation
    abstract ConfigContract.Model bindPresenter(WirelessSwitchSetModel model);
}
