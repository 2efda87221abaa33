/*
 * Maps WirelessSwitchContract2.WirelessSwitchModel2 to ThrowerModel, so Dagger injects that model
 * for the contract.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.WirelessSwitchContract2;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class ThrowerBindingModule {

    @Binds
    abstract WirelessSwitchContract2.WirelessSwitchModel2 bindThrower(ThrowerModel throwerM);
}
