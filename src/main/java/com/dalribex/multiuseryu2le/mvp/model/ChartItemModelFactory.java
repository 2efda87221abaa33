/*
 * Creates ChartItemModel objects: the constructor takes the repository manager, after which
 * ChartItemModelInjector's static setters store Gson and Application on the new object. get() runs
 * this full sequence through provideInstance; newInstance runs the constructor alone.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ChartItemModelFactory implements dagger.internal.Factory<ChartItemModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChartItemModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call returns a fresh ChartItemModel, with each provider queried once.
   */
  @Override
  public ChartItemModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ChartItemModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The object has to exist before its fields can be set, which is why construction comes first.
    ChartItemModel instance = new ChartItemModel(managerProvider.get());
    ChartItemModelInjector.injectGson(instance, gsonProvider.get());
    ChartItemModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers as given; nothing is fetched until get().
   */
  public static ChartItemModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChartItemModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are left to the caller, because this path never touches the injector.
   */
  public static ChartItemModel newInstance(IRepositoryManager repositoryManager) {
    return new ChartItemModel(repositoryManager);
  }
}
