package com.dalribex.multiuseryu2le.di.module;

import app.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LoginContract.View2 held by LoginModule. Only the module is stored, so each get()
 * reads it again.
 */
public final class LoginViewFactory implements Factory<LoginContract.View2> {
    private final LoginModule module;

    public LoginViewFactory(LoginModule module) {
        this.module = module;
    }

    public static LoginViewFactory create(LoginModule module) {
        return new LoginViewFactory(module);
    }

    /**
     * Static so the same not-null check can run without a factory instance; a null view throws
     * NullPointerException with this message.
     */
    public static LoginContract.View2 provideView(LoginModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginContract.View2 get() {
        return provideView(this.module);
    }
}
