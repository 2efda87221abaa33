/*
 * Supplies AddTemTreaureModel objects to Dagger. provideInstance, which get() calls with the
 * stored providers, builds the model from the repository manager and then sets Gson and
 * Application through the static methods of AddTemTreaureModelMembersInjector. create is a static
 * wrapper around the constructor; newInstance builds the model without the two injected fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTemTreaureModel_Factory implements Factory<AddTemTreaureModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddTemTreaureModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddTemTreaureModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddTemTreaureModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddTemTreaureModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddTemTreaureModel newInstance(IRepositoryManager appmanager) {
    return new AddTemTreaureModel(appmanager);
  }

  /**
   * The three providers are queried once each per call, in the order manager, Gson, Application.
   */
  public static AddTemTreaureModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction comes first, so the Gson and Application values are not yet present while the
    // constructor runs.
    AddTemTreaureModel instance = new AddTemTreaureModel(managerProvider.get());
    AddTemTreaureModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddTemTreaureModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
