package com.dalribex.multiuseryu2le.di.module;

import app.contract.WirelessSwitchContract2;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that ThrowerModel stands in for
 * WirelessSwitchContract2.WirelessSwitchModel2.
 */
@DaggerModule
public abstract class ThrowerBindingModule {

    @BindsAnnotation
    abstract WirelessSwitchContract2.WirelessSwitchModel2 bindThrower(ThrowerModel throwerM);
}
