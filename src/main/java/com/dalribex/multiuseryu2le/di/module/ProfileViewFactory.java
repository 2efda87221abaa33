/*
 * get() and the static provideProfileView both end in provideProfileViewFromModule, which makes
 * the single module call and rejects a null result, so code without a factory instance can take
 * the same path.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UploadContract.View2 from TimedTurnModule.getView. Only the module is held, so each get()
 * asks it again.
 */
public final class ProfileViewFactory implements Factory<UploadContract.View2> {
    private final TimedTurnModule module;

    public ProfileViewFactory(TimedTurnModule module) {
        this.module = module;
    }

    public static ProfileViewFactory create(TimedTurnModule module) {
        return new ProfileViewFactory(module);
    }

    public static UploadContract.View2 provideProfileView(TimedTurnModule module) {
        return provideProfileViewFromModule(module);
    }

    public static UploadContract.View2 provideProfileViewFromModule(TimedTurnModule module) {
        // If getView returns null, checkNotNull throws a NullPointerException with this message,
        // so injection stops here instead of passing null on.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UploadContract.View2 get() {
        return provideProfileView(this.module);
    }
}
