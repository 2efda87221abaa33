/*
 * Maps WirelessSwitchContract.Model onto WirelessSwitchModel; the model class must itself be
 * constructible by the graph.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.WirelessSwitchContract;
import com.dalribex.multiuseryu2le.mvp.model.WirelessSwitchModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class WirelessSwitchBindingModule {

    @Binds
    abstract WirelessSwitchContract.Model bindPresenter(WirelessSwitchModel model);
}
