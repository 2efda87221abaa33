/*
 * Creates EZVideoListModel objects by passing the repository manager, Gson and Application
 * straight to its three-argument constructor, with no field injection afterwards. get() reads each
 * stored provider once per call and returns a new model every time.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EZVideoListModelFactory implements Factory<EZVideoListModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EZVideoListModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EZVideoListModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static EZVideoListModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EZVideoListModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes ready values instead of providers. The argument order must match the constructor:
   * manager, then Gson, then Application.
   */
  public static EZVideoListModel newInstance(
      IRepositoryManager appManager, Gson gson, Application application) {
    return new EZVideoListModel(appManager, gson, application);
  }

  public static EZVideoListModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are read left to right in argument order. Nothing is cached, so two get()
    // calls give two distinct models.
    return new EZVideoListModel(
        appManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
