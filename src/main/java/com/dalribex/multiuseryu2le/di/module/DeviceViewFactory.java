package com.dalribex.multiuseryu2le.di.module;

import app.contract.SplashContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SplashContract.View2 from DeviceModule. Nothing is cached, so each get() calls
 * provideDeviceView again.
 */
public final class DeviceViewFactory implements Factory<SplashContract.View2> {
  private final DeviceModule module;

  public DeviceViewFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View2 get() {
    return provideInstance(module);
  }

  public static DeviceViewFactory create(DeviceModule module) {
    return new DeviceViewFactory(module);
  }

  public static SplashContract.View2 provideInstance(DeviceModule module) {
    return proxyProvide(module);
  }

  /**
   * Throws NullPointerException with this message if provideDeviceView returns null.
   */
  public static SplashContract.View2 proxyProvide(DeviceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
