/*
 * Holds the DeviceListContract.View2 given at construction and exposes it to the graph, with
 * DeviceAddModel as the DeviceListContract.Model. DeviceAddViewFactory and
 * DeviceAddPresenterFactory call these two methods.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceListContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceAddModel;

@dagger.Module
public class DeviceAddModule {
    private DeviceListContract.View2 view;

    public DeviceAddModule(DeviceListContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    DeviceListContract.View2 provideDeviceAddView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    DeviceListContract.Model provideDeviceAddPresenter(DeviceAddModel model) {
        return model;
    }
}
