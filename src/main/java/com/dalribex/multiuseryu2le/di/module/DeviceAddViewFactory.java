/*
 * Supplies the DeviceListContract.View2 held by DeviceAddModule, reading it through
 * provideDeviceAddView on each get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceAddViewFactory implements Factory<DeviceListContract.View2> {
    private final DeviceAddModule module;

    public DeviceAddViewFactory(DeviceAddModule module) {
        this.module = module;
    }

    public static DeviceAddViewFactory create(DeviceAddModule module) {
        return new DeviceAddViewFactory(module);
    }

    public static DeviceListContract.View2 provideDeviceAddView(DeviceAddModule module) {
        return provideDeviceAddViewFromModule(module);
    }

    public static DeviceListContract.View2 provideDeviceAddViewFromModule(DeviceAddModule module) {
        // provideDeviceAddView returns the view passed to the DeviceAddModule constructor, so a
        // module constructed with null makes this throw a NullPointerException at injection time.
        return Preconditions.checkNotNull(module.provideDeviceAddView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceListContract.View2 get() {
        return provideDeviceAddView(this.module);
    }
}
