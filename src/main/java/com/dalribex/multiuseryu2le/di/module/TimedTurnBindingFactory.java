package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UploadContract.View from TimedTurnModule. TimedTurnAltBindingFactory supplies the same
 * type from TimedTurnAltModule.
 */
public final class TimedTurnBindingFactory implements Factory<UploadContract.View> {
  private final TimedTurnModule module;

  public TimedTurnBindingFactory(TimedTurnModule module) {
    this.module = module;
  }

  public static TimedTurnBindingFactory create(TimedTurnModule module) {
    return new TimedTurnBindingFactory(module);
  }

  public static UploadContract.View provideFromModule(TimedTurnModule module) {
    return provideChecked(module);
  }

  /**
   * A null view given to the module throws NullPointerException here.
   */
  public static UploadContract.View provideChecked(TimedTurnModule module) {
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.View get() {
    return provideFromModule(module);
  }
}
