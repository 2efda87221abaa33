/*
 * Creates ThrowerModel objects for Dagger: provideInstance passes a repository manager to the
 * constructor and then sets Gson and Application through the static methods of
 * ThrowerModelMembersInjector. get() calls provideInstance with the stored providers, create wraps
 * the constructor, and newInstance builds the model without the two injected values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowerModel_Factory implements Factory<ThrowerModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerModel_Factory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThrowerModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ThrowerModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ThrowerModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the manager is supplied here; Gson and Application stay unset by this call.
   */
  public static ThrowerModel newInstance(IRepositoryManager appmanager) {
    return new ThrowerModel(appmanager);
  }

  public static ThrowerModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Injection happens after construction, so the constructor cannot read the Gson or Application
    // values.
    ThrowerModel instance = new ThrowerModel(managerProvider.get());
    ThrowerModelMembersInjector.injectGson(instance, gsonProvider.get());
    ThrowerModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
