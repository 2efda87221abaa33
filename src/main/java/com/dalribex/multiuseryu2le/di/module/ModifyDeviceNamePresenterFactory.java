/*
 * Supplies a ModifyDeviceNameContract.Model by taking a ModifyDeviceNameModel from its provider
 * and passing it to ModifyDeviceNameModule.provideModifyDeviceNamePresenter, which returns it as
 * the interface type. get() and the static provideModifyDeviceNamePresenter share one path:
 * resolve the model, then make the module call and null-check the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ModifyDeviceNameContract;
import com.dalribex.multiuseryu2le.mvp.model.ModifyDeviceNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyDeviceNamePresenterFactory implements Factory<ModifyDeviceNameContract.Model> {
    private final ModifyDeviceNameModule module;
    private final Provider<ModifyDeviceNameModel> modelProvider;

    public ModifyDeviceNamePresenterFactory(ModifyDeviceNameModule module, Provider<ModifyDeviceNameModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ModifyDeviceNamePresenterFactory create(ModifyDeviceNameModule module, Provider<ModifyDeviceNameModel> modelProvider) {
        return new ModifyDeviceNamePresenterFactory(module, modelProvider);
    }

    public static ModifyDeviceNameContract.Model provideModifyDeviceNamePresenter(ModifyDeviceNameModule module, Provider<ModifyDeviceNameModel> modelProvider) {
        // Requests the model from the provider on each call; nothing is stored here, so sharing
        // between calls depends on that provider.
        return provideModifyDeviceNamePresenterFromModel(module, modelProvider.get());
    }

    public static ModifyDeviceNameContract.Model provideModifyDeviceNamePresenterFromModel(ModifyDeviceNameModule module, ModifyDeviceNameModel model) {
        // The module hands back its argument, so a null result comes only from a null model, and
        // checkNotNull then throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModifyDeviceNamePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ModifyDeviceNameContract.Model get() {
        return provideModifyDeviceNamePresenter(this.module, this.modelProvider);
    }
}
