/*
 * Constructs PondSortModel objects from a repository manager and then passes Gson and Application
 * to PondSortModelInjector. get() reuses the stored providers through provideInstance, while the
 * static methods let callers build a factory or a bare model directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PondSortModel_Factory implements Factory<PondSortModel> {
  /**
   * Stored unresolved; each get() queries every provider anew.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondSortModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PondSortModel get() {
    // Returns a distinct PondSortModel per call rather than a shared one.
    return provideInstance(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static PondSortModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondSortModel_Factory(
        managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No injector call happens here, so the Gson and Application that provideInstance would supply
   * are missing.
   */
  public static PondSortModel newInstance(IRepositoryManager repositoryManager) {
    return new PondSortModel(repositoryManager);
  }

  public static PondSortModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The two injector steps below depend on this instance already existing.
    PondSortModel instance = new PondSortModel(managerProvider.get());
    PondSortModelInjector.injectGson(instance, gsonProvider.get());
    PondSortModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
