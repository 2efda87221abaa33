package com.dalribex.multiuseryu2le.di.module;

import app.contract.WirelessSwitchContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class WirelessSwitchBindingModule {

    /**
     * Abstract binding: WirelessSwitchContract.Model is served by the injected
     * WirelessSwitchModel.
     */
    @BindsAnnotation
    abstract WirelessSwitchContract.Model bindPresenter(WirelessSwitchModel model);
}
