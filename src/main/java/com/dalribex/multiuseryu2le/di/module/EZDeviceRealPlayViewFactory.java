/*
 * Dagger factory that stores only EZDeviceRealPlayModule and reads the view back through getView
 * on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceOperaLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Exposes the DeviceOperaLogView stored in the module. */
public final class EZDeviceRealPlayViewFactory implements Factory<DeviceOperaLogContract.DeviceOperaLogView> {
    private final EZDeviceRealPlayModule module;

    public EZDeviceRealPlayViewFactory(EZDeviceRealPlayModule module) {
        this.module = module;
    }

    public static EZDeviceRealPlayViewFactory create(EZDeviceRealPlayModule module) {
        return new EZDeviceRealPlayViewFactory(module);
    }

    @Override
    public DeviceOperaLogContract.DeviceOperaLogView get() {
        // A null from getView is not passed on; it throws NullPointerException with this message
        // instead.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
