package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceListContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceAddModel;

@r2.h_2
public class DeviceAddModule {
    /**
     * Set only by the constructor. provideDeviceAddView returns it unchanged, so a null surfaces
     * in DeviceAddViewFactory.
     */
    private DeviceListContract.View2 view;

    public DeviceAddModule(DeviceListContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    DeviceListContract.View2 provideDeviceAddView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    DeviceListContract.Model provideDeviceAddPresenter(DeviceAddModel model) {
        return model;
    }
}
