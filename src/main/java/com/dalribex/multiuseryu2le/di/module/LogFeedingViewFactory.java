/*
 * Supplies PondSensorContract.View2 by calling LogFeedingModule.provideLogFeedingView each time
 * get runs, routing through provideInstance and proxyProvide.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondSensorContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogFeedingViewFactory implements Factory<PondSensorContract.View2> {
  private final LogFeedingModule module;

  public LogFeedingViewFactory(LogFeedingModule module) {
    this.module = module;
  }

  @Override
  public PondSensorContract.View2 get() {
    return provideInstance(module);
  }

  public static LogFeedingViewFactory create(LogFeedingModule module) {
    return new LogFeedingViewFactory(module);
  }

  public static PondSensorContract.View2 provideInstance(LogFeedingModule module) {
    return proxyProvide(module);
  }

  public static PondSensorContract.View2 proxyProvide(LogFeedingModule instance) {
    // A null result throws NullPointerException with this message instead of being injected; the
    // factory itself stores nothing but the module.
    return Preconditions.checkNotNull(
        instance.provideLogFeedingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
