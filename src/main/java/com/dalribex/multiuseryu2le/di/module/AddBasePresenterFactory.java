/*
 * Supplies a PlainContract.Model by taking an AddBaseModel from the given provider and handing it
 * to AddBaseModule.bindModel. get() and the static provideAddBasePresenter follow one path:
 * resolve the model, then make the module call and reject a null result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PlainContract;
import com.dalribex.multiuseryu2le.mvp.model.AddBaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBasePresenterFactory implements Factory<PlainContract.Model> {
    private final AddBaseModule module;
    private final Provider<AddBaseModel> modelProvider;

    public AddBasePresenterFactory(AddBaseModule module, Provider<AddBaseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static AddBasePresenterFactory create(AddBaseModule module, Provider<AddBaseModel> modelProvider) {
        return new AddBasePresenterFactory(module, modelProvider);
    }

    public static PlainContract.Model provideAddBasePresenter(AddBaseModule module, Provider<AddBaseModel> modelProvider) {
        // Calls modelProvider.get() on every invocation and keeps nothing, so whether repeated
        // calls share one model depends on the provider passed in.
        return provideAddBasePresenterFromModel(module, modelProvider.get());
    }

    public static PlainContract.Model provideAddBasePresenterFromModel(AddBaseModule module, AddBaseModel model) {
        // If bindModel returns null, checkNotNull throws a NullPointerException with this message,
        // and injection stops here instead of passing null on.
        return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlainContract.Model get() {
        return provideAddBasePresenter(this.module, this.modelProvider);
    }
}
