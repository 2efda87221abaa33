/*
 * Creates EZDeviceRealPlayModel objects for Dagger by passing a repository manager, a Gson and an
 * Application straight to the constructor. No member-injection step follows. get() forwards its
 * stored providers to provideInstance, and newInstance accepts already-resolved values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EZDeviceRealPlayModelFactory implements Factory<EZDeviceRealPlayModel> {
  /**
   * The first of three providers, whose order matches the constructor parameters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EZDeviceRealPlayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Produces a separate model per call, because provideInstance always constructs a new one.
   */
  @Override
  public EZDeviceRealPlayModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZDeviceRealPlayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EZDeviceRealPlayModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZDeviceRealPlayModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new EZDeviceRealPlayModel(repositoryManager, gson, application);
  }

  public static EZDeviceRealPlayModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are resolved left to right, repository manager first and Application last, before
    // the constructor runs.
    return new EZDeviceRealPlayModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
