/*
 * Builds LogFeedingChartModel objects for Dagger. The constructor takes the repository manager,
 * and then LogFeedingChartModelMembersInjector's static methods set the Gson and Application
 * fields. get() delegates to provideInstance, while newInstance stops after construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFeedingChartModelFactory implements Factory<LogFeedingChartModel> {
  /**
   * Only this provider reaches the constructor; gsonProvider and applicationProvider feed the
   * field writes that follow.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogFeedingChartModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call makes a fresh model and reads every provider once.
   */
  @Override
  public LogFeedingChartModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static LogFeedingChartModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LogFeedingChartModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * The returned model still needs its gson and application fields set by the caller.
   */
  public static LogFeedingChartModel newInstance(IRepositoryManager repositoryManager) {
    return new LogFeedingChartModel(repositoryManager);
  }

  public static LogFeedingChartModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The fields are filled after construction, so the constructor cannot depend on them.
    LogFeedingChartModel instance = new LogFeedingChartModel(repositoryManager.get());
    LogFeedingChartModelMembersInjector.injectGson(instance, gsonProvider.get());
    LogFeedingChartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
