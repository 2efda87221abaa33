/*
 * Supplies CameraInfoContract.CameraInfoView to Dagger by calling
 * EZCameraListForSdkModule.provideInstance on each get() and rejecting a null result. The static
 * create and provide methods follow the same path without keeping a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CameraInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootViewFactory implements Factory<CameraInfoContract.CameraInfoView> {
  private final EZCameraListForSdkModule module;

  public RootViewFactory(EZCameraListForSdkModule module) {
    this.module = module;
  }

  public static RootViewFactory create(EZCameraListForSdkModule module) {
    return new RootViewFactory(module);
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  @Override
  public CameraInfoContract.CameraInfoView get() {
    return provideInstance(module);
  }

  public static CameraInfoContract.CameraInfoView provideInstance(EZCameraListForSdkModule module) {
    return provideChecked(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, so a consumer
   * never receives a null view from here.
   */
  public static CameraInfoContract.CameraInfoView provideChecked(EZCameraListForSdkModule module) {
    return Preconditions.checkNotNull(
        module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
