/*
 * Supplies DeviceWorkParamsContract.Model to Dagger from a SetKBModel. get() calls provide, which
 * pulls from the injected provider and hands the value to proxyProvide. proxyProvide passes it
 * through SetKBModule.bindModel and null-checks the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkParamsContract;
import com.dalribex.multiuseryu2le.mvp.model.SetKBModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetKBModelProviderFactory implements Factory<DeviceWorkParamsContract.Model> {
  private final SetKBModule module;

  private final Provider<SetKBModel> modelProvider;

  public SetKBModelProviderFactory(SetKBModule module, Provider<SetKBModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SetKBModelProviderFactory create(SetKBModule module,
      Provider<SetKBModel> modelProvider) {
    return new SetKBModelProviderFactory(module, modelProvider);
  }

  public static DeviceWorkParamsContract.Model provide(SetKBModule instance,
      Provider<SetKBModel> modelProvider) {
    // Runs the provider lookup again on each call, since this factory caches nothing.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if bindModel returns null.
   */
  public static DeviceWorkParamsContract.Model proxyProvide(SetKBModule instance, SetKBModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceWorkParamsContract.Model get() {
    return provide(module, modelProvider);
  }
}
