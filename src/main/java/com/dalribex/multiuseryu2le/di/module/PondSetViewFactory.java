/*
 * Dagger factory that keeps PondSetModule and asks its getView for the view on every get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies PermissionContract.View2 from PondSetModule. */
public final class PondSetViewFactory implements Factory<PermissionContract.View2> {
    private final PondSetModule module;

    public PondSetViewFactory(PondSetModule module) {
        this.module = module;
    }

    public static PondSetViewFactory create(PondSetModule module) {
        return new PondSetViewFactory(module);
    }

    @Override
    public PermissionContract.View2 get() {
        // Throws NullPointerException with this message when getView returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
