/*
 * Tells Dagger to satisfy any request for ImageUploadContract.Model with an injected
 * WirelessSwitchOneKeyModel, adding no code of its own.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ImageUploadContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchOneKeyModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class WirelessSwitchOneKeyBindingModule {

    @Binds
    abstract ImageUploadContract.Model bindPresenter(WirelessSwitchOneKeyModel model);
}
