/*
 * Produces JuniorHomeModel objects for Dagger. The repository manager goes to the constructor,
 * then JuniorHomeModel_MembersInjector sets the gson and application fields; get() and
 * provideInstance share this path, while newInstance stops after the constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuniorHomeModel_Factory implements Factory<JuniorHomeModel> {
  /**
   * Stored so each get() resolves a manager at call time rather than at factory creation.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorHomeModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JuniorHomeModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * create and the public constructor are equivalent; neither reads a provider until get() runs.
   */
  public static JuniorHomeModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new JuniorHomeModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static JuniorHomeModel newInstance(IRepositoryManager appmanager) {
    return new JuniorHomeModel(appmanager);
  }

  public static JuniorHomeModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // If managerProvider.get() throws, no model is made and the other two providers are never
    // asked.
    JuniorHomeModel instance = new JuniorHomeModel(managerProvider.get());
    JuniorHomeModel_MembersInjector.injectGson(instance, gsonProvider.get());
    JuniorHomeModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
