/*
 * Produces HomeFragmentContract.Model for Dagger through JuniorHomeModule.providePresenter. get()
 * forwards the stored module and provider to provideInstance, which calls modelProvider.get() and
 * sends the model to provideChecked. The static methods allow the same lookup without a factory
 * instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeFragmentContract;
import com.dalribex.multiuseryu2le.mvp.model.JuniorHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JuniorHomePresenterFactory implements Factory<HomeFragmentContract.Model> {
    private final JuniorHomeModule module;

    /**
     * Source of the model; it is asked again on every get() call.
     */
    private final Provider<JuniorHomeModel> modelProvider;

    public JuniorHomePresenterFactory(
            JuniorHomeModule module, Provider<JuniorHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static JuniorHomePresenterFactory create(
            JuniorHomeModule module, Provider<JuniorHomeModel> modelProvider) {
        return new JuniorHomePresenterFactory(module, modelProvider);
    }

    /**
     * No result is cached, so repeated calls return whatever the provider hands out each time.
     */
    @Override
    public HomeFragmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static HomeFragmentContract.Model provideInstance(
            JuniorHomeModule module, Provider<JuniorHomeModel> modelProvider) {
        return provideChecked(module, modelProvider.get());
    }

    /**
     * Because providePresenter returns its argument, a null JuniorHomeModel from the provider
     * surfaces here as a NullPointerException with the message below.
     */
    public static HomeFragmentContract.Model provideChecked(
            JuniorHomeModule module, JuniorHomeModel model) {
        return Preconditions.checkNotNull(
                module.providePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
