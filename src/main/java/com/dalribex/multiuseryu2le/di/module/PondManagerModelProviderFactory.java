/*
 * Supplies PondManagerContract.Model to Dagger from a PondManagerModel. get() calls provide, which
 * pulls a model from the injected provider and hands it to proxyProvide. proxyProvide passes it
 * through PondManagerModule.bindModel and throws if the result is null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondManagerContract;
import com.dalribex.multiuseryu2le.mvp.model.PondManagerModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PondManagerModelProviderFactory implements Factory<PondManagerContract.Model> {
  private final PondManagerModule module;

  private final Provider<PondManagerModel> modelProvider;

  public PondManagerModelProviderFactory(PondManagerModule module,
      Provider<PondManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PondManagerModelProviderFactory create(PondManagerModule module,
      Provider<PondManagerModel> modelProvider) {
    return new PondManagerModelProviderFactory(module, modelProvider);
  }

  /**
   * Each call runs modelProvider.get() again, because this factory holds no cached model.
   */
  public static PondManagerContract.Model provide(PondManagerModule instance,
      Provider<PondManagerModel> modelProvider) {
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * Static so that callers holding a module and a ready model can skip the provider; it still
   * applies the same null check.
   */
  public static PondManagerContract.Model proxyProvide(PondManagerModule instance,
      PondManagerModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PondManagerContract.Model get() {
    return provide(module, modelProvider);
  }
}
