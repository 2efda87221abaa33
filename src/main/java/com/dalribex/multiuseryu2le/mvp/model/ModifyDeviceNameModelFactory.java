/*
 * Builds ModifyDeviceNameModel by passing the repository manager, Gson and Application straight
 * into its constructor. Creation is a single step with no members injector involved. get()
 * delegates to provideInstance and returns a new instance per call, reading each provider once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyDeviceNameModelFactory implements Factory<ModifyDeviceNameModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModifyDeviceNameModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyDeviceNameModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ModifyDeviceNameModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyDeviceNameModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Same construction as provideInstance, but from already-resolved values. Any argument passed as
   * null goes to the constructor unchanged.
   */
  public static ModifyDeviceNameModel newInstance(com.jess.arms.integration.IRepositoryManager appManager, Gson gson,
      Application application) {
    return new ModifyDeviceNameModel(appManager, gson, application);
  }

  public static ModifyDeviceNameModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // All three values arrive through the constructor, so the model can use them during
    // construction. Models filled in by field injection cannot.
    return new ModifyDeviceNameModel(repositoryManagerProvider.get(), gsonProvider.get(),
        applicationProvider.get());
  }
}
