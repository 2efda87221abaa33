/*
 * Supplies LogHistoryModel instances by constructing each with the repository manager, then
 * setting gson and application through LogHistoryModelMembersInjector's static methods. get()
 * forwards the providers saved by the constructor to provideInstance. Each call therefore pulls
 * fresh values from them and returns a distinct model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LogHistoryModelFactory implements Factory<LogHistoryModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogHistoryModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogHistoryModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static LogHistoryModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogHistoryModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Covers construction only. A model from here lacks gson and application until the members
   * injector runs on it.
   */
  public static LogHistoryModel newInstance(IRepositoryManager appManager) {
    return new LogHistoryModel(appManager);
  }

  public static LogHistoryModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Fields are set after new because they need a live object. Gson is injected before
    // Application, each read once from its provider.
    LogHistoryModel instance = new LogHistoryModel(appManagerProvider.get());
    LogHistoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    LogHistoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
