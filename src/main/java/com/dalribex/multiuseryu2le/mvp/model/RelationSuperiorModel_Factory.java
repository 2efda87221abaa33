/*
 * Produces RelationSuperiorModel objects for Dagger. provideInstance builds the model from a
 * repository manager and then sets gson and application through
 * RelationSuperiorModel_MembersInjector; get() runs it with the providers stored by the
 * constructor or by create.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationSuperiorModel_Factory implements Factory<RelationSuperiorModel> {
  /**
   * Kept as a provider so the manager is resolved at each get(), not when the factory is made.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationSuperiorModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RelationSuperiorModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RelationSuperiorModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RelationSuperiorModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The model comes back without gson or application; a caller wanting them must inject them
   * afterwards.
   */
  public static RelationSuperiorModel newInstance(IRepositoryManager appmanager) {
    return new RelationSuperiorModel(appmanager);
  }

  public static RelationSuperiorModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The constructor runs before either field is set, so it cannot read them.
    RelationSuperiorModel instance = new RelationSuperiorModel(managerProvider.get());
    RelationSuperiorModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RelationSuperiorModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
