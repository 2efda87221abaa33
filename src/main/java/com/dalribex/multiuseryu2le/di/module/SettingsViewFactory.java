/*
 * Supplies a PermissionContract.View2 from PondSetModule.getView; only the module is stored, so
 * the view is fetched from it on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewFactory implements Factory<PermissionContract.View2> {
    private final PondSetModule module;

    public SettingsViewFactory(PondSetModule module) {
        this.module = module;
    }

    public static SettingsViewFactory create(PondSetModule module) {
        return new SettingsViewFactory(module);
    }

    public static PermissionContract.View2 provideSettingsView(PondSetModule module) {
        return provideSettingsViewFromModule(module);
    }

    public static PermissionContract.View2 provideSettingsViewFromModule(PondSetModule module) {
        // If getView returns null, checkNotNull throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionContract.View2 get() {
        return provideSettingsView(this.module);
    }
}
