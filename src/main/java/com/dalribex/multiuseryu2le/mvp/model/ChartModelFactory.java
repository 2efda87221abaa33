/*
 * Produces ChartModel objects by calling the constructor with the repository manager and then
 * setting Gson and Application through the static setters of ChartModel_MembersInjector. get()
 * delegates to provideInstance for that full path, and newInstance offers the constructor step
 * only.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ChartModelFactory implements dagger.internal.Factory<ChartModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChartModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * There is no caching: each call builds a separate ChartModel.
   */
  @Override
  public ChartModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ChartModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction precedes field injection because the setters need a live instance.
    ChartModel instance = new ChartModel(managerProvider.get());
    ChartModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ChartModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them.
   */
  public static ChartModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChartModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and Application are not assigned on this path.
   */
  public static ChartModel newInstance(IRepositoryManager repositoryManager) {
    return new ChartModel(repositoryManager);
  }
}
