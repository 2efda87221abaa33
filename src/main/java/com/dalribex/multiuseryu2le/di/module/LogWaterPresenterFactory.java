/*
 * Creates WaterLogContract.Model for Dagger through LogWaterModule.providePresenter. get() passes
 * its fields to provideInstance, which pulls a model from modelProvider and hands it to
 * provideChecked. The static helpers give the same result without a factory object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.WaterLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogWaterModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogWaterPresenterFactory implements Factory<WaterLogContract.Model> {
  private final LogWaterModule module;

  private final Provider<LogWaterModel> modelProvider;

  public LogWaterPresenterFactory(
      LogWaterModule module, Provider<LogWaterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LogWaterPresenterFactory create(
      LogWaterModule module, Provider<LogWaterModel> modelProvider) {
    return new LogWaterPresenterFactory(module, modelProvider);
  }

  /**
   * Each call reruns the lookup, so the factory holds no instance between calls.
   */
  @Override
  public WaterLogContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WaterLogContract.Model provideInstance(
      LogWaterModule module, Provider<LogWaterModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * Since providePresenter returns its argument, a null model from the provider becomes a
   * NullPointerException with the message below.
   */
  public static WaterLogContract.Model provideChecked(
      LogWaterModule module, LogWaterModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
