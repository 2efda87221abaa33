/*
 * Creates EZDeviceSettingModel objects for Dagger, passing all three dependencies through the
 * constructor and then setting no fields afterwards. get() forwards its stored providers to
 * provideInstance. newInstance does the same work with values the caller has already resolved.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EZDeviceSettingModelFactory implements Factory<EZDeviceSettingModel> {
  /**
   * Holds the provider for the first constructor argument; its position must match the model's
   * constructor order.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EZDeviceSettingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new model is built on every call; this factory holds no shared instance.
   */
  @Override
  public EZDeviceSettingModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZDeviceSettingModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EZDeviceSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZDeviceSettingModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new EZDeviceSettingModel(repositoryManager, gson, application);
  }

  public static EZDeviceSettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments are evaluated in order, so the repository manager is obtained before Gson and
    // Application.
    return new EZDeviceSettingModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
