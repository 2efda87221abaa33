/*
 * Provides HomeFragmentContract.View2 to Dagger by reading JuniorHomeModule.getView on each get().
 * The static create and provide methods follow the same path without keeping a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeFragmentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JuniorHomeViewFactory implements Factory<HomeFragmentContract.View2> {
    private final JuniorHomeModule module;

    public JuniorHomeViewFactory(JuniorHomeModule module) {
        this.module = module;
    }

    public static JuniorHomeViewFactory create(JuniorHomeModule module) {
        return new JuniorHomeViewFactory(module);
    }

    @Override
    public HomeFragmentContract.View2 get() {
        return provideInstance(module);
    }

    public static HomeFragmentContract.View2 provideInstance(JuniorHomeModule module) {
        return provideChecked(module);
    }

    /**
     * A module constructed with a null view makes this throw NullPointerException with the message
     * below rather than hand null onward.
     */
    public static HomeFragmentContract.View2 provideChecked(JuniorHomeModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
