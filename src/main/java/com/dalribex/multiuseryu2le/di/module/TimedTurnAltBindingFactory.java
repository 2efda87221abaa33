/*
 * Returns UploadContract.View2 from TimedTurnAltModule.provideInstance through provideFromModule
 * and provideChecked, and throws NullPointerException when the module holds null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimedTurnAltBindingFactory implements Factory<UploadContract.View2> {
  /**
   * Kept for the factory's lifetime; no view is cached between get() calls.
   */
  private final TimedTurnAltModule module;

  public TimedTurnAltBindingFactory(TimedTurnAltModule module) {
    this.module = module;
  }

  public static TimedTurnAltBindingFactory create(TimedTurnAltModule module) {
    return new TimedTurnAltBindingFactory(module);
  }

  public static UploadContract.View2 provideFromModule(TimedTurnAltModule module) {
    return provideChecked(module);
  }

  public static UploadContract.View2 provideChecked(TimedTurnAltModule module) {
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.View2 get() {
    return provideFromModule(module);
  }
}
