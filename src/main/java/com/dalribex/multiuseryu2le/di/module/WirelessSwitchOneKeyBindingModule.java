package com.dalribex.multiuseryu2le.di.module;

import app.contract.ImageUploadContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchOneKeyModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class WirelessSwitchOneKeyBindingModule {

    /**
     * Abstract binding: ImageUploadContract.Model is served by the injected
     * WirelessSwitchOneKeyModel.
     */
    @BindsAnnotation
    abstract ImageUploadContract.Model bindPresenter(WirelessSwitchOneKeyModel model);
}
