/*
 * Supplies a UserContract.Model by taking a RegisterModel from its provider and passing it to
 * RegisterModule.provideRegisterPresenter, which returns it unchanged. get() runs the static
 * provideRegisterPresenter, which resolves the model and hands it to
 * provideRegisterPresenterFromModel for the module call and null check.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UserContract;
import com.dalribex.multiuseryu2le.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<UserContract.Model> {
    private final RegisterModule module;
    private final Provider<RegisterModel> modelProvider;

    public RegisterPresenterFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static RegisterPresenterFactory create(RegisterModule module, Provider<RegisterModel> modelProvider) {
        return new RegisterPresenterFactory(module, modelProvider);
    }

    public static UserContract.Model provideRegisterPresenter(RegisterModule module, Provider<RegisterModel> modelProvider) {
        // Does a new provider lookup on every call; this class caches nothing.
        return provideRegisterPresenterFromModel(module, modelProvider.get());
    }

    public static UserContract.Model provideRegisterPresenterFromModel(RegisterModule module, RegisterModel model) {
        // Since the module returns its argument, null here means the provider gave null;
        // checkNotNull then throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRegisterPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserContract.Model get() {
        return provideRegisterPresenter(this.module, this.modelProvider);
    }
}
