/*
 * Supplies RelationModel objects to Dagger through constructor injection only: the repository
 * manager, Gson and Application are all passed to the constructor, so no field injection step
 * follows. get() delegates to provideInstance with the stored providers, and newInstance does the
 * same with ready values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationModel_Factory implements Factory<RelationModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RelationModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RelationModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RelationModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Unlike the other newInstance methods in this package, this returns a complete model because
   * every dependency goes through the constructor.
   */
  public static RelationModel newInstance(IRepositoryManager appmanager, Gson gson, Application application) {
    return new RelationModel(appmanager, gson, application);
  }

  public static RelationModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Java evaluates the arguments left to right, so the providers are asked in the order manager,
    // Gson, Application.
    return new RelationModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
