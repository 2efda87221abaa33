/*
 * Builds DeviceWorkContract.DeviceWorkModel in two steps: it takes a DeviceWorkParamsModel from
 * the injected provider, then passes it to DeviceWorkParamsModule.bindDeviceWorkParams and checks
 * the result for null. The static create and provide methods let the same steps run without
 * holding a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkContract;
import com.dalribex.multiuseryu2le.mvp.model.DeviceWorkParamsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceWorkParamsModelFactory implements Factory<DeviceWorkContract.DeviceWorkModel> {
  private final DeviceWorkParamsModule module;

  private final Provider<DeviceWorkParamsModel> modelProvider;

  public DeviceWorkParamsModelFactory(DeviceWorkParamsModule module, Provider<DeviceWorkParamsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static DeviceWorkParamsModelFactory create(DeviceWorkParamsModule module, Provider<DeviceWorkParamsModel> modelProvider) {
    return new DeviceWorkParamsModelFactory(module, modelProvider);
  }

  public static DeviceWorkContract.DeviceWorkModel provideFromProvider(DeviceWorkParamsModule module, Provider<DeviceWorkParamsModel> modelProvider) {
    // The provider is called on every get(), so whether the same model comes back depends on that
    // provider's own binding.
    return provideChecked(module, modelProvider.get());
  }

  public static DeviceWorkContract.DeviceWorkModel provideChecked(DeviceWorkParamsModule module, DeviceWorkParamsModel model) {
    return Preconditions.checkNotNull(module.bindDeviceWorkParams(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceWorkContract.DeviceWorkModel get() {
    return provideFromProvider(module, modelProvider);
  }
}
