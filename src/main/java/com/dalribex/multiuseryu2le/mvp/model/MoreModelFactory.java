/*
 * Supplies MoreModel objects through constructor injection only. provideInstance resolves the
 * repository manager, Gson and Application providers and passes the three values to the MoreModel
 * constructor. Nothing is cached in this factory, so each get() call creates a separate model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreModelFactory implements Factory<MoreModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MoreModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoreModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MoreModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MoreModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers that already hold the three dependencies; it performs no provider lookups.
   */
  public static MoreModel newInstance(com.jess.arms.integration.IRepositoryManager appManager, Gson gson,
      Application application) {
    return new MoreModel(appManager, gson, application);
  }

  public static MoreModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are read in argument order. If one throws, the model is not created and no later
    // provider is queried.
    return new MoreModel(repositoryManagerProvider.get(), gsonProvider.get(),
        applicationProvider.get());
  }
}
