/*
 * Makes ZXingResultModel objects by giving the repository manager, Gson and Application to the
 * constructor together, so no field injection is done afterwards. get() runs provideInstance,
 * which resolves each provider once; newInstance takes values that are already resolved instead of
 * providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ZXingResultModelFactory implements dagger.internal.Factory<ZXingResultModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZXingResultModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new ZXingResultModel on every call; nothing is cached.
   */
  @Override
  public ZXingResultModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ZXingResultModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are resolved in constructor-argument order: manager, Gson, Application.
    return new ZXingResultModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Stores the providers without querying them.
   */
  public static ZXingResultModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZXingResultModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses the providers entirely.
   */
  public static ZXingResultModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new ZXingResultModel(repositoryManager, gson, application);
  }
}
