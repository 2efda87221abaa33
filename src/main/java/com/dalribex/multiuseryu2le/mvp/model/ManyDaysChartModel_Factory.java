/*
 * Creates ManyDaysChartModel objects for Dagger. provideInstance constructs the model with a
 * repository manager and then assigns gson and application through
 * ManyDaysChartModel_MembersInjector; get() calls it with the three providers held by this
 * factory, and create offers the same construction as the public constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManyDaysChartModel_Factory implements Factory<ManyDaysChartModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ManyDaysChartModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ManyDaysChartModel get() {
    // Nothing is cached here, so every get() builds a separate model.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ManyDaysChartModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ManyDaysChartModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ManyDaysChartModel newInstance(IRepositoryManager appmanager) {
    // Skips field injection; gson and application remain unset by this call.
    return new ManyDaysChartModel(appmanager);
  }

  public static ManyDaysChartModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Manager first, then gson, then application: each provider is asked once per built model.
    ManyDaysChartModel instance = new ManyDaysChartModel(managerProvider.get());
    ManyDaysChartModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ManyDaysChartModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
