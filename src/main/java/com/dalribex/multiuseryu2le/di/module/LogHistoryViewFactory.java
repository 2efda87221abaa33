/*
 * Supplies the DailyLogContract.View2 that LogHistoryModule was constructed with, read through
 * provideLogHistoryView on every get.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DailyLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogHistoryViewFactory implements Factory<DailyLogContract.View2> {
  /**
   * Final and set once; the factory holds no other state.
   */
  private final LogHistoryModule module;

  public LogHistoryViewFactory(LogHistoryModule module) {
    this.module = module;
  }

  @Override
  public DailyLogContract.View2 get() {
    return provideInstance(module);
  }

  public static LogHistoryViewFactory create(LogHistoryModule module) {
    return new LogHistoryViewFactory(module);
  }

  public static DailyLogContract.View2 provideInstance(LogHistoryModule module) {
    return proxyProvide(module);
  }

  /**
   * If the module was constructed with null, this throws NullPointerException with the message
   * below rather than returning null.
   */
  public static DailyLogContract.View2 proxyProvide(LogHistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogHistoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
