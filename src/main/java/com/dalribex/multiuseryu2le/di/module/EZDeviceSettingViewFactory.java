/*
 * Supplies PondContract.PondView for Dagger by reading EZDeviceSettingModule.getView on each get()
 * and refusing to return null. The static create and provide methods reach the same result without
 * holding a factory.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EZDeviceSettingViewFactory implements Factory<PondContract.PondView> {
    private final EZDeviceSettingModule module;

    public EZDeviceSettingViewFactory(EZDeviceSettingModule module) {
        this.module = module;
    }

    public static EZDeviceSettingViewFactory create(EZDeviceSettingModule module) {
        return new EZDeviceSettingViewFactory(module);
    }

    @Override
    public PondContract.PondView get() {
        return provideInstance(module);
    }

    public static PondContract.PondView provideInstance(EZDeviceSettingModule module) {
        return provideChecked(module);
    }

    /**
     * If the module was constructed with a null view, this throws NullPointerException with the
     * message below instead of returning it.
     */
    public static PondContract.PondView provideChecked(EZDeviceSettingModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
