/*
 * Supplies the PasswordContract2.View2 held by DeviceTimeSyncModule, reading it again through
 * provideDeviceTimeSyncView on every get.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceTimeSyncViewFactory implements Factory<PasswordContract2.View2> {
  private final DeviceTimeSyncModule module;

  public DeviceTimeSyncViewFactory(DeviceTimeSyncModule module) {
    this.module = module;
  }

  @Override
  public PasswordContract2.View2 get() {
    return provideInstance(module);
  }

  public static DeviceTimeSyncViewFactory create(DeviceTimeSyncModule module) {
    return new DeviceTimeSyncViewFactory(module);
  }

  public static PasswordContract2.View2 provideInstance(DeviceTimeSyncModule module) {
    return proxyProvide(module);
  }

  /**
   * The module returns its stored constructor argument, so a module created with null makes this
   * throw NullPointerException with the message below rather than inject null.
   */
  public static PasswordContract2.View2 proxyProvide(DeviceTimeSyncModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceTimeSyncView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
