/*
 * Supplies the contract's model interface by taking a MoreModel from its provider and passing it
 * to MoreModule.provideMorePresenter, which returns it unchanged. get() calls the static
 * provideMorePresenter, which resolves the model and hands it to provideMorePresenterFromModel for
 * the module call and null check.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlibabaConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.MoreModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorePresenterFactory implements Factory<AlibabaConfigContract.AlibabaConfigModel> {
    private final MoreModule module;
    private final Provider<MoreModel> modelProvider;

    public MorePresenterFactory(MoreModule module, Provider<MoreModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MorePresenterFactory create(MoreModule module, Provider<MoreModel> modelProvider) {
        return new MorePresenterFactory(module, modelProvider);
    }

    public static AlibabaConfigContract.AlibabaConfigModel provideMorePresenter(MoreModule module, Provider<MoreModel> modelProvider) {
        // Asks the provider every time; whether calls share one MoreModel depends on that
        // provider.
        return provideMorePresenterFromModel(module, modelProvider.get());
    }

    public static AlibabaConfigContract.AlibabaConfigModel provideMorePresenterFromModel(MoreModule module, MoreModel model) {
        // A null here can come only from a null model, since the module returns its argument;
        // checkNotNull then throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMorePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlibabaConfigContract.AlibabaConfigModel get() {
        return provideMorePresenter(this.module, this.modelProvider);
    }
}
