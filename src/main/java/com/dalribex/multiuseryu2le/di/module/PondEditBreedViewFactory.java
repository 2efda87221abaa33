/*
 * Dagger factory that holds only PondEditBreedModule and reads the view from it again on every
 * get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.NoopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies NoopContract.View2 from PondEditBreedModule. */
public final class PondEditBreedViewFactory implements Factory<NoopContract.View2> {
    private final PondEditBreedModule module;

    public PondEditBreedViewFactory(PondEditBreedModule module) {
        this.module = module;
    }

    public static PondEditBreedViewFactory create(PondEditBreedModule module) {
        return new PondEditBreedViewFactory(module);
    }

    @Override
    public NoopContract.View2 get() {
        // If getView returns null, the caller gets a NullPointerException carrying this message,
        // not a null view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
