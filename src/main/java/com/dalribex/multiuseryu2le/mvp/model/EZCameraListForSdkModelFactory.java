/*
 * Builds EZCameraListForSdkModel objects for Dagger through its three-argument constructor alone,
 * with no separate field-injection step. get() and provideInstance read one value from each
 * provider and pass it in, while newInstance takes the three values directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EZCameraListForSdkModelFactory implements Factory<EZCameraListForSdkModel> {
  /**
   * Supplies the first constructor argument; the order of repository manager, Gson and Application
   * is fixed by the model's constructor signature.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EZCameraListForSdkModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a new model; nothing is cached in this factory.
   */
  @Override
  public EZCameraListForSdkModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZCameraListForSdkModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EZCameraListForSdkModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZCameraListForSdkModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new EZCameraListForSdkModel(repositoryManager, gson, application);
  }

  public static EZCameraListForSdkModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates the arguments left to right, so the providers are read in the order
    // repository manager, Gson, Application.
    return new EZCameraListForSdkModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
