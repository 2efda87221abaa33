/*
 * Supplies WaterLogContract.View2 to Dagger by reading LogWaterModule.getView on each get(), with
 * the static methods offering the same path without an instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.WaterLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogWaterViewFactory implements Factory<WaterLogContract.View2> {
  private final LogWaterModule module;

  public LogWaterViewFactory(LogWaterModule module) {
    this.module = module;
  }

  public static LogWaterViewFactory create(LogWaterModule module) {
    return new LogWaterViewFactory(module);
  }

  @Override
  public WaterLogContract.View2 get() {
    return provideInstance(module);
  }

  public static WaterLogContract.View2 provideInstance(LogWaterModule module) {
    return provideChecked(module);
  }

  /**
   * Throws NullPointerException with the message below when the module was built with a null view.
   */
  public static WaterLogContract.View2 provideChecked(LogWaterModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
