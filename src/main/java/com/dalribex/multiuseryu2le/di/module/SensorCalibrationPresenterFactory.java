/*
 * Creates DeviceStatusContract.Model for Dagger through SensorCalibrationModule.providePresenter.
 * get() hands the stored module and provider to provideInstance, which fetches a model from
 * modelProvider and passes it to provideChecked. The static helpers give the same result without a
 * factory object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceStatusContract;
import com.dalribex.multiuseryu2le.mvp.model.SensorCalibrationModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorCalibrationPresenterFactory implements Factory<DeviceStatusContract.Model> {
  private final SensorCalibrationModule module;

  /**
   * Supplies the model; it is asked again on every get() call.
   */
  private final Provider<SensorCalibrationModel> modelProvider;

  public SensorCalibrationPresenterFactory(
      SensorCalibrationModule module, Provider<SensorCalibrationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SensorCalibrationPresenterFactory create(
      SensorCalibrationModule module, Provider<SensorCalibrationModel> modelProvider) {
    return new SensorCalibrationPresenterFactory(module, modelProvider);
  }

  /**
   * Each call repeats the lookup, so any single-instance behaviour comes from the provider or
   * component, not this class.
   */
  @Override
  public DeviceStatusContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceStatusContract.Model provideInstance(
      SensorCalibrationModule module, Provider<SensorCalibrationModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * providePresenter returns its argument, so a null SensorCalibrationModel from the provider ends
   * here as a NullPointerException with the message below.
   */
  public static DeviceStatusContract.Model provideChecked(
      SensorCalibrationModule module, SensorCalibrationModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
