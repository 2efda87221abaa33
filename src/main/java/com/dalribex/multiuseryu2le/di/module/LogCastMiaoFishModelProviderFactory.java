/*
 * Supplies CastMiaoFishContract.Model to Dagger from a LogCastMiaoFishModel. get() calls provide,
 * which pulls a model from the injected provider and hands it to proxyProvide. proxyProvide then
 * passes it through LogCastMiaoFishModule.bindModel and null-checks the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CastMiaoFishContract;
import com.dalribex.multiuseryu2le.mvp.model.LogCastMiaoFishModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogCastMiaoFishModelProviderFactory implements Factory<CastMiaoFishContract.Model> {
  private final LogCastMiaoFishModule module;

  private final Provider<LogCastMiaoFishModel> modelProvider;

  public LogCastMiaoFishModelProviderFactory(LogCastMiaoFishModule module,
      Provider<LogCastMiaoFishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LogCastMiaoFishModelProviderFactory create(LogCastMiaoFishModule module,
      Provider<LogCastMiaoFishModel> modelProvider) {
    return new LogCastMiaoFishModelProviderFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() on each invocation; the factory keeps no copy, so repeated get()
   * calls repeat the lookup.
   */
  public static CastMiaoFishContract.Model provide(LogCastMiaoFishModule instance,
      Provider<LogCastMiaoFishModel> modelProvider) {
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * bindModel returns its argument, so a null from the provider surfaces here as
   * NullPointerException with the message below.
   */
  public static CastMiaoFishContract.Model proxyProvide(LogCastMiaoFishModule instance,
      LogCastMiaoFishModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CastMiaoFishContract.Model get() {
    return provide(module, modelProvider);
  }
}
