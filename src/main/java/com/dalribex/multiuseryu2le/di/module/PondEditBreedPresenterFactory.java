/*
 * Produces NoopContract.Model for Dagger through PondEditBreedModule.providePresenter. get()
 * passes its fields to provideInstance, which calls modelProvider.get() and hands the model to
 * provideChecked for the null check. The static helpers reach the same result without a factory
 * object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.NoopContract;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBreedModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PondEditBreedPresenterFactory implements Factory<NoopContract.Model> {
  private final PondEditBreedModule module;

  /**
   * Queried anew on every get(); no model is held here between calls.
   */
  private final Provider<PondEditBreedModel> modelProvider;

  public PondEditBreedPresenterFactory(
      PondEditBreedModule module, Provider<PondEditBreedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PondEditBreedPresenterFactory create(
      PondEditBreedModule module, Provider<PondEditBreedModel> modelProvider) {
    return new PondEditBreedPresenterFactory(module, modelProvider);
  }

  /**
   * The lookup reruns each time, so this factory does no caching of its own.
   */
  @Override
  public NoopContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NoopContract.Model provideInstance(
      PondEditBreedModule module, Provider<PondEditBreedModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * Because providePresenter returns its argument, a null model from the provider surfaces here as
   * a NullPointerException with the message below.
   */
  public static NoopContract.Model provideChecked(
      PondEditBreedModule module, PondEditBreedModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
