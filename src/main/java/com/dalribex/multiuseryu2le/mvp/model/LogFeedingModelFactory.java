/*
 * Builds LogFeedingModel objects via Dagger's Factory contract. The constructor receives the
 * repository manager, and LogFeedingModelMembersInjector's static setters then fill the gson and
 * application fields. Providers are stored at construction and queried again for each get(),
 * producing a fresh model every call.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LogFeedingModelFactory implements Factory<LogFeedingModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogFeedingModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogFeedingModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static LogFeedingModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogFeedingModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model with only the repository manager supplied. gson and application are left for a
   * later injectMembers call.
   */
  public static LogFeedingModel newInstance(IRepositoryManager appManager) {
    return new LogFeedingModel(appManager);
  }

  public static LogFeedingModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before its fields can be set, so new comes first, then Gson, then
    // Application, with one provider read each.
    LogFeedingModel instance = new LogFeedingModel(appManagerProvider.get());
    LogFeedingModelMembersInjector.injectGson(instance, gsonProvider.get());
    LogFeedingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
