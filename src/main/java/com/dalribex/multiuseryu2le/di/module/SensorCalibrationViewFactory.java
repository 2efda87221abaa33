/*
 * Provides DeviceStatusContract.View2 to Dagger by reading SensorCalibrationModule.getView on each
 * get(); the static create and provide methods take the same path without a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceStatusContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorCalibrationViewFactory implements Factory<DeviceStatusContract.View2> {
  private final SensorCalibrationModule module;

  public SensorCalibrationViewFactory(SensorCalibrationModule module) {
    this.module = module;
  }

  public static SensorCalibrationViewFactory create(SensorCalibrationModule module) {
    return new SensorCalibrationViewFactory(module);
  }

  @Override
  public DeviceStatusContract.View2 get() {
    return provideInstance(module);
  }

  public static DeviceStatusContract.View2 provideInstance(SensorCalibrationModule module) {
    return provideChecked(module);
  }

  /**
   * When the module was constructed with a null view, this throws NullPointerException with the
   * message below rather than returning null.
   */
  public static DeviceStatusContract.View2 provideChecked(SensorCalibrationModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
