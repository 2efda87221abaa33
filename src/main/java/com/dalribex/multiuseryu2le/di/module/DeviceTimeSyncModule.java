package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract2;
import com.dalribex.multiuseryu2le.mvp.model.DeviceTimeSyncModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object each time.
 * DeviceTimeSyncViewFactory throws if it is null.
 */
@DaggerModule
public class DeviceTimeSyncModule {

    private PasswordContract2.View2 presenter;

    public DeviceTimeSyncModule(PasswordContract2.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    PasswordContract2.View2 provideDeviceTimeSyncView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    PasswordContract2.Model bindDeviceTimeSync(DeviceTimeSyncModel deviceTimeSyncM) {
        return deviceTimeSyncM;
    }
}
