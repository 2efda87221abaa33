package com.dalribex.multiuseryu2le.di.module;

import app.contract.SplashContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceModel;

@r2.h_2
public class DeviceModule {
    /**
     * Set only by the constructor. A null is not rejected here and fails only when the view is
     * requested.
     */
    private SplashContract.View2 view;

    public DeviceModule(SplashContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    SplashContract.View2 provideDeviceView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    SplashContract.Model provideDevicePresenter(DeviceModel model) {
        return model;
    }
}
