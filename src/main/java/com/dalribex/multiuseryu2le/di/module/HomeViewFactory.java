/*
 * Produces HomeContract.View2 by calling HomeModule.provideHomeView on each get, routed through
 * provideInstance and proxyProvide, without keeping the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeContract.View2> {
    private final HomeModule module;

    public HomeViewFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeViewFactory create(HomeModule module) {
        return new HomeViewFactory(module);
    }

    public static HomeContract.View2 provideInstance(HomeModule module) {
        return proxyProvide(module);
    }

    public static HomeContract.View2 proxyProvide(HomeModule module) {
        // A null from provideHomeView becomes a NullPointerException with this message, so no
        // consumer is ever injected with null.
        return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.View2 get() {
        return provideInstance(this.module);
    }
}
