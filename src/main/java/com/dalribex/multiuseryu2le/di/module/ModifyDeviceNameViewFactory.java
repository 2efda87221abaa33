/*
 * Supplies the ModifyDeviceNameContract.ModifyDeviceNameView stored in ModifyDeviceNameModule.
 * Only the module is held, so get() calls provideModifyDeviceNameView every time.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ModifyDeviceNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyDeviceNameViewFactory implements Factory<ModifyDeviceNameContract.ModifyDeviceNameView> {
    private final ModifyDeviceNameModule module;

    public ModifyDeviceNameViewFactory(ModifyDeviceNameModule module) {
        this.module = module;
    }

    public static ModifyDeviceNameViewFactory create(ModifyDeviceNameModule module) {
        return new ModifyDeviceNameViewFactory(module);
    }

    public static ModifyDeviceNameContract.ModifyDeviceNameView provideModifyDeviceNameView(ModifyDeviceNameModule module) {
        return provideModifyDeviceNameViewFromModule(module);
    }

    public static ModifyDeviceNameContract.ModifyDeviceNameView provideModifyDeviceNameViewFromModule(ModifyDeviceNameModule module) {
        // provideModifyDeviceNameView returns the view given to the module's constructor, so a
        // module constructed with null makes checkNotNull throw a NullPointerException with this
        // message at injection. No other step here can turn a non-null view into null.
        return Preconditions.checkNotNull(module.provideModifyDeviceNameView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ModifyDeviceNameContract.ModifyDeviceNameView get() {
        return provideModifyDeviceNameView(this.module);
    }
}
