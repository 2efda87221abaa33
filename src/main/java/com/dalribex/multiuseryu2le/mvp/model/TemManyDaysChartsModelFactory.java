/*
 * Supplies TemManyDaysChartsModel instances to Dagger. Each is constructed with the repository
 * manager, then its gson and application fields are filled through
 * TemManyDaysChartsModelMembersInjector. The providers saved by the constructor are queried on
 * every get(), so each call yields a new, fully injected model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TemManyDaysChartsModelFactory implements Factory<TemManyDaysChartsModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemManyDaysChartsModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemManyDaysChartsModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static TemManyDaysChartsModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemManyDaysChartsModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from the repository manager alone, leaving gson and application unset. Only
   * provideInstance, or a later injectMembers call, fills them.
   */
  public static TemManyDaysChartsModel newInstance(IRepositoryManager appManager) {
    return new TemManyDaysChartsModel(appManager);
  }

  public static TemManyDaysChartsModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Field injection follows construction because the setters write into this object. Gson is set
    // before Application, and each provider is read exactly once.
    TemManyDaysChartsModel instance = new TemManyDaysChartsModel(appManagerProvider.get());
    TemManyDaysChartsModelMembersInjector.injectGson(instance, gsonProvider.get());
    TemManyDaysChartsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
