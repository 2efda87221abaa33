/*
 * Holds a SplashContract.View2 supplied at construction and offers it to the graph, along with
 * DeviceModel as the SplashContract.Model. DevicePresenterFactory reaches the model through
 * provideDevicePresenter.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SplashContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceModel;

@dagger.Module
public class DeviceModule {
    private SplashContract.View2 view;

    public DeviceModule(SplashContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    SplashContract.View2 provideDeviceView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    SplashContract.Model provideDevicePresenter(DeviceModel model) {
        return model;
    }
}
