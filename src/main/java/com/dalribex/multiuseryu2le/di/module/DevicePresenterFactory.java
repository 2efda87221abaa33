/*
 * Supplies a SplashContract.Model by taking a DeviceModel from its provider and passing it through
 * DeviceModule.provideDevicePresenter, which returns it unchanged as the interface type. get() and
 * the static provideDevicePresenter share this one path.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SplashContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<SplashContract.Model> {
    private final DeviceModule module;
    private final Provider<DeviceModel> modelProvider;

    public DevicePresenterFactory(DeviceModule module, Provider<DeviceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DevicePresenterFactory create(DeviceModule module, Provider<DeviceModel> modelProvider) {
        return new DevicePresenterFactory(module, modelProvider);
    }

    public static SplashContract.Model provideDevicePresenter(DeviceModule module, Provider<DeviceModel> modelProvider) {
        // Requests the model anew on every call; nothing is cached in this class.
        return provideDevicePresenterFromModel(module, modelProvider.get());
    }

    public static SplashContract.Model provideDevicePresenterFromModel(DeviceModule module, DeviceModel model) {
        // Throws a NullPointerException with this message when the result is null, which here
        // means the provider returned null.
        return Preconditions.checkNotNull(module.provideDevicePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SplashContract.Model get() {
        return provideDevicePresenter(this.module, this.modelProvider);
    }
}
