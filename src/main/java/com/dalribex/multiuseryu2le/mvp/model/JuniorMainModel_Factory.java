/*
 * Builds JuniorMainModel objects for Dagger in two steps: the constructor receives the repository
 * manager, then the gson and application fields are filled by the static setters of
 * JuniorMainModel_MembersInjector. get() runs the same steps through provideInstance with the
 * stored providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuniorMainModel_Factory implements Factory<JuniorMainModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorMainModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JuniorMainModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static JuniorMainModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new JuniorMainModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model with only the manager set; gson and application must be injected separately.
   */
  public static JuniorMainModel newInstance(IRepositoryManager appmanager) {
    return new JuniorMainModel(appmanager);
  }

  public static JuniorMainModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The model is fully built only when this method returns, so nothing in the constructor may
    // use gson or application.
    JuniorMainModel instance = new JuniorMainModel(managerProvider.get());
    JuniorMainModel_MembersInjector.injectGson(instance, gsonProvider.get());
    JuniorMainModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
