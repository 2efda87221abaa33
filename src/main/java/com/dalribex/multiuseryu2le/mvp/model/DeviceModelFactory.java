/*
 * Builds DeviceModel objects entirely through the constructor. The repository manager, Gson and
 * Application all go in as arguments, so no separate field-injection step follows. get() forwards
 * to provideInstance and yields a new model on each call.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceModelFactory implements Factory<DeviceModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DeviceModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeviceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes the same three values as provideInstance, already resolved, for callers that hold the
   * objects rather than providers.
   */
  public static DeviceModel newInstance(com.jess.arms.integration.IRepositoryManager appManager, Gson gson,
      Application application) {
    return new DeviceModel(appManager, gson, application);
  }

  public static DeviceModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments are evaluated left to right, so the providers are queried in the order repository
    // manager, Gson, Application. A provider that throws stops construction before the later ones
    // run.
    return new DeviceModel(repositoryManagerProvider.get(), gsonProvider.get(),
        applicationProvider.get());
  }
}
