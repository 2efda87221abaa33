/*
 * Holds the ModifyDeviceNameContract.ModifyDeviceNameView passed to its constructor and exposes it
 * to the graph, with ModifyDeviceNameModel as the ModifyDeviceNameContract.Model.
 * ModifyDeviceNameViewFactory and ModifyDeviceNamePresenterFactory call these two methods, and
 * both reject a null result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ModifyDeviceNameContract;
import com.dalribex.multiuseryu2le.mvp.model.ModifyDeviceNameModel;

@dagger.Module
public class ModifyDeviceNameModule {
    private ModifyDeviceNameContract.ModifyDeviceNameView view;

    public ModifyDeviceNameModule(ModifyDeviceNameContract.ModifyDeviceNameView view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    ModifyDeviceNameContract.ModifyDeviceNameView provideModifyDeviceNameView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    ModifyDeviceNameContract.Model provideModifyDeviceNamePresenter(ModifyDeviceNameModel model) {
        return model;
    }
}
