/*
 * Builds TimedTurnModel objects for Dagger. The constructor gets the repository manager, and then
 * TimedTurnModelMembersInjector's static methods fill the mGson and mApplication fields. get()
 * routes through provideInstance, while newInstance does the construction step alone.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedTurnModelFactory implements Factory<TimedTurnModel> {
  /**
   * Only this provider's value reaches the constructor; the others are used for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TimedTurnModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a separate model and reads each provider once.
   */
  @Override
  public TimedTurnModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static TimedTurnModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TimedTurnModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * Leaves mGson and mApplication for the caller to set, since only the constructor runs here.
   */
  public static TimedTurnModel newInstance(IRepositoryManager repositoryManager) {
    return new TimedTurnModel(repositoryManager);
  }

  public static TimedTurnModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Injection happens after construction, so the TimedTurnModel constructor cannot use the
    // injected values.
    TimedTurnModel instance = new TimedTurnModel(repositoryManager.get());
    TimedTurnModelMembersInjector.injectGson(instance, gsonProvider.get());
    TimedTurnModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
