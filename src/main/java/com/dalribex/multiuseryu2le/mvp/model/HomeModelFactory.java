/*
 * Makes HomeModel instances purely by constructor injection, handing the repository manager, Gson
 * and Application to the three-argument constructor. Each get() asks every stored provider for a
 * value and builds a new model, so callers never share an instance produced here.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Same construction as provideInstance, but with values already resolved. The order manager,
   * Gson, Application must match HomeModel's constructor.
   */
  public static HomeModel newInstance(
      IRepositoryManager appManager, Gson gson, Application application) {
    return new HomeModel(appManager, gson, application);
  }

  public static HomeModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Nothing is assigned after construction, because every dependency travels through the
    // constructor.
    return new HomeModel(
        appManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
