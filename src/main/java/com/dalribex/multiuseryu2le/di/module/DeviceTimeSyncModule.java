/*
 * Hands Dagger the PasswordContract2.View2 given at construction and exposes DeviceTimeSyncModel
 * as PasswordContract2.Model, both under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract2;
import com.dalribex.multiuseryu2le.mvp.model.DeviceTimeSyncModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class DeviceTimeSyncModule {

    private PasswordContract2.View2 presenter;

    public DeviceTimeSyncModule(PasswordContract2.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    PasswordContract2.View2 provideDeviceTimeSyncView() {
        // Returns the constructor argument unchanged; if that argument was null,
        // DeviceTimeSyncViewFactory throws on the first get.
        return presenter;
    }

    @ActivityScope
    @Provides
    PasswordContract2.Model bindDeviceTimeSync(DeviceTimeSyncModel deviceTimeSyncM) {
        return deviceTimeSyncM;
    }
}
