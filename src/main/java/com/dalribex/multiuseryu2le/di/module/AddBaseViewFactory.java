/*
 * Supplies PlainContract.View2 by asking AddBaseModule.getView each time get() is called; only the
 * module is stored, not the view.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PlainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBaseViewFactory implements Factory<PlainContract.View2> {
    private final AddBaseModule module;

    public AddBaseViewFactory(AddBaseModule module) {
        this.module = module;
    }

    public static AddBaseViewFactory create(AddBaseModule module) {
        return new AddBaseViewFactory(module);
    }

    public static PlainContract.View2 provideAddBaseView(AddBaseModule module) {
        return provideAddBaseViewFromModule(module);
    }

    public static PlainContract.View2 provideAddBaseViewFromModule(AddBaseModule module) {
        // If getView returns null, checkNotNull throws a NullPointerException with this message
        // rather than injecting null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlainContract.View2 get() {
        return provideAddBaseView(this.module);
    }
}
