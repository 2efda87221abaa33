/*
 * Produces OxygenTimeContract.Model for Dagger through BoundSetModule.providePresenter. get()
 * passes the stored module and provider to provideInstance, which calls modelProvider.get() and
 * hands the result to provideChecked. The static methods let a caller reach the same result
 * without building a factory object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.OxygenTimeContract;
import com.dalribex.multiuseryu2le.mvp.model.BoundSetModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoundSetPresenterFactory implements Factory<OxygenTimeContract.Model> {
  private final BoundSetModule module;

  private final Provider<BoundSetModel> modelProvider;

  public BoundSetPresenterFactory(BoundSetModule module, Provider<BoundSetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static BoundSetPresenterFactory create(BoundSetModule module,
      Provider<BoundSetModel> modelProvider) {
    return new BoundSetPresenterFactory(module, modelProvider);
  }

  /**
   * Nothing is cached here, so each get() yields whatever modelProvider returns on that call.
   */
  @Override
  public OxygenTimeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OxygenTimeContract.Model provideInstance(BoundSetModule module,
      Provider<BoundSetModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * providePresenter returns its argument unchanged, so a null from modelProvider ends here as a
   * NullPointerException carrying the message below.
   */
  public static OxygenTimeContract.Model provideChecked(BoundSetModule module,
      BoundSetModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
