/*
 * Supplies MicroBaseStationWifiModel objects to Dagger. A repository manager is passed to the
 * constructor, then gson and application are assigned by the static methods of
 * MicroBaseStationWifiModel_MembersInjector. get() follows this path through provideInstance using
 * the providers given at creation, while newInstance performs only the constructor step.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroBaseStationWifiModel_Factory implements Factory<MicroBaseStationWifiModel> {
  /**
   * Providers are kept, not their values, so each model gets whatever the provider yields at get()
   * time.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MicroBaseStationWifiModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MicroBaseStationWifiModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static MicroBaseStationWifiModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MicroBaseStationWifiModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static MicroBaseStationWifiModel newInstance(IRepositoryManager appmanager) {
    return new MicroBaseStationWifiModel(appmanager);
  }

  public static MicroBaseStationWifiModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Injection follows construction, so the constructor cannot depend on gson or application
    // being present.
    MicroBaseStationWifiModel instance = new MicroBaseStationWifiModel(managerProvider.get());
    MicroBaseStationWifiModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MicroBaseStationWifiModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
