/*
 * Dagger Factory that yields DeviceWorkContract.DeviceWorkView by calling
 * provideDeviceWorkParamsView on the DeviceWorkParamsModule given at creation. get(),
 * provideFromModule and provideChecked form one chain, with the null check at its end.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceWorkParamsBindingFactory implements Factory<DeviceWorkContract.DeviceWorkView> {
  private final DeviceWorkParamsModule module;

  public DeviceWorkParamsBindingFactory(DeviceWorkParamsModule module) {
    this.module = module;
  }

  public static DeviceWorkParamsBindingFactory create(DeviceWorkParamsModule module) {
    return new DeviceWorkParamsBindingFactory(module);
  }

  public static DeviceWorkContract.DeviceWorkView provideFromModule(DeviceWorkParamsModule module) {
    return provideChecked(module);
  }

  public static DeviceWorkContract.DeviceWorkView provideChecked(DeviceWorkParamsModule module) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null view.
    return Preconditions.checkNotNull(module.provideDeviceWorkParamsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceWorkContract.DeviceWorkView get() {
    return provideFromModule(module);
  }
}
