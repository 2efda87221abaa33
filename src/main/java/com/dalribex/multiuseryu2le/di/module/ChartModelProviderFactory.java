/*
 * Supplies EmptyLogContract.Model to Dagger: it takes a ChartModel from the injected provider and
 * passes it through ChartModule.bindModel, which returns it as the contract type. get() goes
 * through provide to proxyProvide, which rejects a null result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.ChartModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModelProviderFactory implements Factory<EmptyLogContract.Model> {
  private final ChartModule module;

  private final Provider<ChartModel> modelProvider;

  public ChartModelProviderFactory(ChartModule module, Provider<ChartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ChartModelProviderFactory create(ChartModule module,
      Provider<ChartModel> modelProvider) {
    return new ChartModelProviderFactory(module, modelProvider);
  }

  public static EmptyLogContract.Model provide(ChartModule instance,
      Provider<ChartModel> modelProvider) {
    // The provider is called again each time, and this class keeps no instance between get()
    // calls.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if bindModel returns null.
   */
  public static EmptyLogContract.Model proxyProvide(ChartModule instance, ChartModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyLogContract.Model get() {
    return provide(module, modelProvider);
  }
}
