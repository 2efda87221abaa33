/*
 * Supplies a HomeContract.Model by getting a HomeModel from the provider and passing it to
 * HomeModule.provideHomePresenter, which returns it as is. Both the instance get() and the static
 * provideHomePresenter follow the same two steps: resolve the model, then call the module and
 * null-check the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeContract;
import com.dalribex.multiuseryu2le.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeContract.Model> {
    private final HomeModule module;
    private final Provider<HomeModel> modelProvider;

    public HomePresenterFactory(HomeModule module, Provider<HomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HomePresenterFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
        return new HomePresenterFactory(module, modelProvider);
    }

    public static HomeContract.Model provideHomePresenter(HomeModule module, Provider<HomeModel> modelProvider) {
        // Nothing is cached here; each call asks modelProvider again.
        return provideHomePresenterFromModel(module, modelProvider.get());
    }

    public static HomeContract.Model provideHomePresenterFromModel(HomeModule module, HomeModel model) {
        // Throws a NullPointerException with this message if the provider yielded null, because
        // the module passes its argument straight through.
        return Preconditions.checkNotNull(module.provideHomePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeContract.Model get() {
        return provideHomePresenter(this.module, this.modelProvider);
    }
}
