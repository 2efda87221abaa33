/*
 * Serves EmptyPageContract.View2 from the LogModule it was created with, by way of
 * provideFromModule, provideChecked and the module's provideInstance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyPageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogBindingFactory implements Factory<EmptyPageContract.View2> {
  private final LogModule module;

  public LogBindingFactory(LogModule module) {
    this.module = module;
  }

  public static LogBindingFactory create(LogModule module) {
    return new LogBindingFactory(module);
  }

  public static EmptyPageContract.View2 provideFromModule(LogModule module) {
    return provideChecked(module);
  }

  public static EmptyPageContract.View2 provideChecked(LogModule module) {
    // A null from the module throws NullPointerException here, on each get() call that meets it.
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyPageContract.View2 get() {
    return provideFromModule(module);
  }
}
