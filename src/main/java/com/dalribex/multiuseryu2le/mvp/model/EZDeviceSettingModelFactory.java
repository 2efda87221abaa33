package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.i_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * EZDeviceSettingModel takes repository, gson and application in its constructor, so no members
 * injector is involved. Each get() yields a complete new model.
 */
public final class EZDeviceSettingModelFactory implements Factory<EZDeviceSettingModel> {
  private final Provider<i_2> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EZDeviceSettingModelFactory(Provider<i_2> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EZDeviceSettingModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZDeviceSettingModelFactory create(
      Provider<i_2> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EZDeviceSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Argument order must stay repository, gson, application to match the constructor.
   */
  public static EZDeviceSettingModel newInstance(i_2 repositoryManager, Gson gson,
      Application application) {
    return new EZDeviceSettingModel(repositoryManager, gson, application);
  }

  public static EZDeviceSettingModel provideInstance(
      Provider<i_2> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // On every call, each provider is queried once, left to right.
    return new EZDeviceSettingModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
