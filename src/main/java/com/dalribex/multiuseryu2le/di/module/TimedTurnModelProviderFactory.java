/*
 * Supplies UploadContract.Model to Dagger from a TimedTurnModel. get() calls provide, which pulls
 * a model from the injected provider and hands it to proxyProvide. proxyProvide passes it through
 * TimedTurnModule.bindModel and throws if the result is null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimedTurnModelProviderFactory implements Factory<UploadContract.Model> {
  private final TimedTurnModule module;

  private final Provider<TimedTurnModel> modelProvider;

  public TimedTurnModelProviderFactory(TimedTurnModule module,
      Provider<TimedTurnModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static TimedTurnModelProviderFactory create(TimedTurnModule module,
      Provider<TimedTurnModel> modelProvider) {
    return new TimedTurnModelProviderFactory(module, modelProvider);
  }

  public static UploadContract.Model provide(TimedTurnModule instance,
      Provider<TimedTurnModel> modelProvider) {
    // modelProvider.get() is called on every invocation, and this factory stores no result between
    // calls.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * bindModel returns its argument, so a null from the provider surfaces here as
   * NullPointerException with the message below.
   */
  public static UploadContract.Model proxyProvide(TimedTurnModule instance, TimedTurnModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.Model get() {
    return provide(module, modelProvider);
  }
}
