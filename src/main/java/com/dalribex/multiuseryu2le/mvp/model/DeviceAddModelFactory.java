/*
 * Supplies DeviceAddModel objects, one new instance per get(). provideInstance passes the
 * repository manager into the constructor, then hands the instance to the static methods of
 * DeviceAddModelMembersInjector to set mGson and mApplication. A single call therefore reads each
 * provider exactly once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAddModelFactory implements Factory<DeviceAddModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceAddModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceAddModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DeviceAddModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DeviceAddModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips field injection: only the repository manager is passed, and mGson and mApplication are
   * not set here.
   */
  public static DeviceAddModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new DeviceAddModel(appManager);
  }

  public static DeviceAddModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    DeviceAddModel instance = new DeviceAddModel(repositoryManagerProvider.get());
    // These two assignments happen after construction, so the order inside provideInstance is
    // constructor, then Gson, then Application. They cannot move earlier because the instance does
    // not exist until the constructor returns.
    DeviceAddModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceAddModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
