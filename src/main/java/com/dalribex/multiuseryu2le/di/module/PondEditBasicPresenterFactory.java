/*
 * Builds EmptyContract.Model for Dagger through PondEditBasicModule.providePresenter. get()
 * forwards the stored module and provider to provideInstance, which fetches a model from
 * modelProvider and passes it to provideChecked. The static helpers give the same result without
 * an instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyContract;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBasicModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PondEditBasicPresenterFactory implements Factory<EmptyContract.Model> {
  private final PondEditBasicModule module;

  /**
   * Asked once per get(); the factory keeps none of the models it produced.
   */
  private final Provider<PondEditBasicModel> modelProvider;

  public PondEditBasicPresenterFactory(
      PondEditBasicModule module, Provider<PondEditBasicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PondEditBasicPresenterFactory create(
      PondEditBasicModule module, Provider<PondEditBasicModel> modelProvider) {
    return new PondEditBasicPresenterFactory(module, modelProvider);
  }

  /**
   * Each call repeats the full lookup, so caching, if any, is up to the provider or component.
   */
  @Override
  public EmptyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EmptyContract.Model provideInstance(
      PondEditBasicModule module, Provider<PondEditBasicModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * A null model from the provider becomes NullPointerException with the message below, since
   * providePresenter returns its argument unchanged.
   */
  public static EmptyContract.Model provideChecked(
      PondEditBasicModule module, PondEditBasicModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
