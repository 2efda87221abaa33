/*
 * Supplies the UserContract.View2 held by RegisterModule, reading it through provideRegisterView
 * on each get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory implements Factory<UserContract.View2> {
    private final RegisterModule module;

    public RegisterViewFactory(RegisterModule module) {
        this.module = module;
    }

    public static RegisterViewFactory create(RegisterModule module) {
        return new RegisterViewFactory(module);
    }

    public static UserContract.View2 provideRegisterView(RegisterModule module) {
        return provideRegisterViewFromModule(module);
    }

    public static UserContract.View2 provideRegisterViewFromModule(RegisterModule module) {
        // provideRegisterView returns the view passed to the RegisterModule constructor, so a
        // module built with null makes this throw a NullPointerException.
        return Preconditions.checkNotNull(module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserContract.View2 get() {
        return provideRegisterView(this.module);
    }
}
