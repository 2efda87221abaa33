/*
 * Supplies a DeviceListContract.Model by pulling a DeviceAddModel from its provider and passing it
 * to DeviceAddModule.provideDeviceAddPresenter, which returns that model as the interface. get()
 * goes through the two static methods in turn: the first resolves the model, and the second makes
 * the module call and checks the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceListContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceAddPresenterFactory implements Factory<DeviceListContract.Model> {
    private final DeviceAddModule module;
    private final Provider<DeviceAddModel> modelProvider;

    public DeviceAddPresenterFactory(DeviceAddModule module, Provider<DeviceAddModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DeviceAddPresenterFactory create(DeviceAddModule module, Provider<DeviceAddModel> modelProvider) {
        return new DeviceAddPresenterFactory(module, modelProvider);
    }

    public static DeviceListContract.Model provideDeviceAddPresenter(DeviceAddModule module, Provider<DeviceAddModel> modelProvider) {
        // Makes a fresh modelProvider.get() call each time; this factory stores nothing between
        // calls.
        return provideDeviceAddPresenterFromModel(module, modelProvider.get());
    }

    public static DeviceListContract.Model provideDeviceAddPresenterFromModel(DeviceAddModule module, DeviceAddModel model) {
        // The module returns its argument unchanged, so a null result comes only from a null
        // model, and checkNotNull then throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDeviceAddPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceListContract.Model get() {
        return provideDeviceAddPresenter(this.module, this.modelProvider);
    }
}
