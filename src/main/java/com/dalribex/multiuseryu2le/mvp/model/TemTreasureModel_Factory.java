/*
 * Builds TemTreasureModel objects for Dagger. The constructor takes the repository manager, and
 * TemTreasureModel_MembersInjector then assigns gson and application; get() and provideInstance
 * follow that order, while newInstance stops after the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemTreasureModel_Factory implements Factory<TemTreasureModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemTreasureModel get() {
    // Each call builds a separate model; no instance is kept by the factory.
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static TemTreasureModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Same as calling the constructor; providers are not read until get().
    return new TemTreasureModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static TemTreasureModel newInstance(IRepositoryManager appmanager) {
    return new TemTreasureModel(appmanager);
  }

  public static TemTreasureModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Providers are asked once each, manager first; a throwing manager provider means the other
    // two are never called.
    TemTreasureModel instance = new TemTreasureModel(managerProvider.get());
    TemTreasureModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TemTreasureModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
