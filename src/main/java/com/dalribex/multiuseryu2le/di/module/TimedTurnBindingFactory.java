/*
 * get() runs provideFromModule and provideChecked, which call provideInstance on the stored
 * TimedTurnModule2 and throw NullPointerException with the given message if it returns null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UploadContract.View from TimedTurnModule2. TimedTurnAltBindingFactory supplies the same
 * type from TimedTurnAltModule.
 */
public final class TimedTurnBindingFactory implements Factory<UploadContract.View2> {
  /**
   * Fixed at construction and queried again on every get(), so the factory holds no view of its
   * own.
   */
  private final TimedTurnModule2 module;

  public TimedTurnBindingFactory(TimedTurnModule2 module) {
    this.module = module;
  }

  public static TimedTurnBindingFactory create(TimedTurnModule2 module) {
    return new TimedTurnBindingFactory(module);
  }

  public static UploadContract.View2 provideFromModule(TimedTurnModule2 module) {
    return provideChecked(module);
  }

  public static UploadContract.View2 provideChecked(TimedTurnModule2 module) {
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.View2 get() {
    return provideFromModule(module);
  }
}
