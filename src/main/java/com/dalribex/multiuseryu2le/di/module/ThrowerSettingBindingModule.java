package com.dalribex.multiuseryu2le.di.module;

import contract.ThrowerSettingContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerSettingModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that ThrowerSettingModel stands in for
 * ThrowerSettingContract.Model.
 */
@DaggerModule
public abstract class ThrowerSettingBindingModule {

    @BindsAnnotation
    abstract ThrowerSettingContract.Model bindThrowerSetting(ThrowerSettingModel throwerSettingM);
}
