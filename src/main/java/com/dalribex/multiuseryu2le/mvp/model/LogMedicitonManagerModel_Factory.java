/*
 * Dagger factory for LogMedicitonManagerModel. get() delegates to provideInstance, which
 * constructs the model with the repository manager and then uses
 * LogMedicitonManagerModelMembersInjector's static setters to assign gson and application
 * directly. newInstance runs the constructor alone and leaves both fields unset.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogMedicitonManagerModel_Factory implements Factory<LogMedicitonManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogMedicitonManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogMedicitonManagerModel get() {
    // The providers themselves are passed, not their values, so each get() queries all three again
    // and returns a new model.
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LogMedicitonManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogMedicitonManagerModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model without gson or application. Those fields stay null unless they are injected
   * afterwards.
   */
  public static LogMedicitonManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new LogMedicitonManagerModel(repositoryManager);
  }

  public static LogMedicitonManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor runs first, so gson and application are still null inside the
    // LogMedicitonManagerModel constructor.
    LogMedicitonManagerModel instance = new LogMedicitonManagerModel(repositoryManagerProvider.get());
    // These setters are plain field writes, so a null from either provider is stored unchanged.
    // Gson is set before the application is fetched.
    LogMedicitonManagerModelMembersInjector.injectGson(instance, gsonProvider.get());
    LogMedicitonManagerModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
