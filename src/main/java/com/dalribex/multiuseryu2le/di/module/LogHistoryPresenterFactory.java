/*
 * Resolves DailyLogContract.Model: provideInstance gets a LogHistoryModel from modelProvider, and
 * proxyProvide passes it to LogHistoryModule.bindLogHistory, which returns the same object. No
 * result is kept, so each get triggers a new provider call and a new module call.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DailyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogHistoryPresenterFactory implements Factory<DailyLogContract.Model> {
  private final LogHistoryModule module;

  /**
   * Supplies the LogHistoryModel; how often it yields a new instance depends on that provider.
   */
  private final Provider<LogHistoryModel> modelProvider;

  public LogHistoryPresenterFactory(
      LogHistoryModule module, Provider<LogHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DailyLogContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LogHistoryPresenterFactory create(
      LogHistoryModule module, Provider<LogHistoryModel> modelProvider) {
    return new LogHistoryPresenterFactory(module, modelProvider);
  }

  public static DailyLogContract.Model provideInstance(
      LogHistoryModule module, Provider<LogHistoryModel> modelProvider) {
    return proxyProvide(module, modelProvider.get());
  }

  public static DailyLogContract.Model proxyProvide(
      LogHistoryModule instance, LogHistoryModel logHistoryM) {
    // A null from bindLogHistory throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.bindLogHistory(logHistoryM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
