/*
 * Gives Dagger the DeviceWorkContract.DeviceWorkView supplied at construction and exposes
 * DeviceWorkParamsModel as DeviceWorkContract.DeviceWorkModel, each marked ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceWorkParamsModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class DeviceWorkParamsModule {

    private DeviceWorkContract.DeviceWorkView presenter;

    public DeviceWorkParamsModule(DeviceWorkContract.DeviceWorkView presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    DeviceWorkContract.DeviceWorkView provideDeviceWorkParamsView() {
        return presenter;
    }

    @ActivityScope
    @Provides
    DeviceWorkContract.DeviceWorkModel bindDeviceWorkParams(DeviceWorkParamsModel deviceWorkParamsM) {
        // The parameter is returned as is; Dagger supplies the DeviceWorkParamsModel, and this
        // method only narrows its type to the contract interface.
        return deviceWorkParamsM;
    }
}
