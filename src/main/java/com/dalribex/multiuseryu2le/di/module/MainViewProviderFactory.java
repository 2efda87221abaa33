/*
 * Supplies AppUpdateContract.View2 to Dagger from MainModule.getView. get() routes through provide
 * and proxyProvide and keeps nothing between calls.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AppUpdateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewProviderFactory implements Factory<AppUpdateContract.View2> {
  private final MainModule module;

  public MainViewProviderFactory(MainModule module) {
    this.module = module;
  }

  public static MainViewProviderFactory create(MainModule module) {
    return new MainViewProviderFactory(module);
  }

  public static AppUpdateContract.View2 provide(MainModule instance) {
    return proxyProvide(instance);
  }

  /**
   * A null from getView throws NullPointerException here with the message below, instead of
   * injecting null into the screen.
   */
  public static AppUpdateContract.View2 proxyProvide(MainModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppUpdateContract.View2 get() {
    return provide(module);
  }
}
