/*
 * Builds SensitivityChartModel instances in two stages: construction with the repository manager,
 * then assignment of the gson and application fields through the static methods of
 * SensitivityChartModelMembersInjector. get() routes through provideInstance and keeps no
 * instance, so every call returns a new model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensitivityChartModelFactory implements Factory<SensitivityChartModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SensitivityChartModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensitivityChartModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SensitivityChartModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SensitivityChartModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model from the repository manager only. gson and application are not assigned,
   * so this result lacks what provideInstance adds.
   */
  public static SensitivityChartModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new SensitivityChartModel(appManager);
  }

  public static SensitivityChartModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    SensitivityChartModel instance = new SensitivityChartModel(repositoryManagerProvider.get());
    // The static injector methods are called directly, so no injector object is created. The
    // instance must already exist, since these methods assign into it.
    SensitivityChartModelMembersInjector.injectGson(instance, gsonProvider.get());
    SensitivityChartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
