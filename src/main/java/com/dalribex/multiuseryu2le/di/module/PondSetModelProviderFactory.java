/*
 * Supplies PermissionContract.Model to Dagger from a PondSetModel. get() calls provide, which
 * takes a model from the injected provider and hands it to proxyProvide. proxyProvide passes it
 * through PondSetModule.bindModel and null-checks the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract;
import com.dalribex.multiuseryu2le.mvp.model.PondSetModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PondSetModelProviderFactory implements Factory<PermissionContract.Model> {
  private final PondSetModule module;

  private final Provider<PondSetModel> modelProvider;

  public PondSetModelProviderFactory(PondSetModule module, Provider<PondSetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PondSetModelProviderFactory create(PondSetModule module,
      Provider<PondSetModel> modelProvider) {
    return new PondSetModelProviderFactory(module, modelProvider);
  }

  public static PermissionContract.Model provide(PondSetModule instance,
      Provider<PondSetModel> modelProvider) {
    // Calls modelProvider.get() on every invocation; no instance is kept in this factory.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * bindModel returns its argument unchanged, so this throws NullPointerException only when the
   * provider returned null.
   */
  public static PermissionContract.Model proxyProvide(PondSetModule instance, PondSetModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionContract.Model get() {
    return provide(module, modelProvider);
  }
}
