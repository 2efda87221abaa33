package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceWorkParamsModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object each time. The
 * DeviceWorkParamsModel is returned unchanged as the DeviceWorkModel.
 */
@DaggerModule
public class DeviceWorkParamsModule {

    private DeviceWorkContract.DeviceWorkView presenter;

    public DeviceWorkParamsModule(DeviceWorkContract.DeviceWorkView presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    DeviceWorkContract.DeviceWorkView provideDeviceWorkParamsView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    DeviceWorkContract.DeviceWorkModel bindDeviceWorkParams(DeviceWorkParamsModel deviceWorkParamsM) {
        return deviceWorkParamsM;
    }
}
