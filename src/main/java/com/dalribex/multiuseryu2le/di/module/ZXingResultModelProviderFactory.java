/*
 * Supplies ZXingResultContract.Model to Dagger from a ZXingResultModel. get() calls provide, which
 * pulls a model from the injected provider and hands it to proxyProvide. proxyProvide passes it
 * through ZXingResultModule.bindModel and null-checks the result before returning it.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ZXingResultContract;
import com.dalribex.multiuseryu2le.mvp.model.ZXingResultModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZXingResultModelProviderFactory implements Factory<ZXingResultContract.Model> {
  private final ZXingResultModule module;

  private final Provider<ZXingResultModel> modelProvider;

  public ZXingResultModelProviderFactory(ZXingResultModule module,
      Provider<ZXingResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ZXingResultModelProviderFactory create(ZXingResultModule module,
      Provider<ZXingResultModel> modelProvider) {
    return new ZXingResultModelProviderFactory(module, modelProvider);
  }

  public static ZXingResultContract.Model provide(ZXingResultModule instance,
      Provider<ZXingResultModel> modelProvider) {
    // Asks the provider again on each call; nothing is cached, so sharing depends on the provider
    // alone.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * Static so that a caller with a module and a model in hand can skip the provider; it still
   * applies the same null check.
   */
  public static ZXingResultContract.Model proxyProvide(ZXingResultModule instance,
      ZXingResultModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZXingResultContract.Model get() {
    return provide(module, modelProvider);
  }
}
