/*
 * Provides EmptyContract.View2 to Dagger by reading PondEditBasicModule.getView on every get();
 * the static methods offer the same path without a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PondEditBasicViewFactory implements Factory<EmptyContract.View2> {
  private final PondEditBasicModule module;

  public PondEditBasicViewFactory(PondEditBasicModule module) {
    this.module = module;
  }

  public static PondEditBasicViewFactory create(PondEditBasicModule module) {
    return new PondEditBasicViewFactory(module);
  }

  @Override
  public EmptyContract.View2 get() {
    return provideInstance(module);
  }

  public static EmptyContract.View2 provideInstance(PondEditBasicModule module) {
    return provideChecked(module);
  }

  /**
   * If the module holds a null view, this throws NullPointerException with the message below
   * rather than returning null.
   */
  public static EmptyContract.View2 provideChecked(PondEditBasicModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
