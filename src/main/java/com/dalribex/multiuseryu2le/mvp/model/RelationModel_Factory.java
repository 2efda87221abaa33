package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.i_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the other factories in this package, this one passes i_2, gson and application to the
 * RelationModel constructor. No field assignment follows.
 */
public final class RelationModel_Factory implements Factory<RelationModel> {
  private final Provider<i_2> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationModel_Factory(Provider<i_2> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RelationModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RelationModel_Factory create(Provider<i_2> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RelationModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * All three values are required up front, so the object is complete once returned.
   */
  public static RelationModel newInstance(i_2 appmanager, Gson gson, Application application) {
    return new RelationModel(appmanager, gson, application);
  }

  /**
   * The provider values must be passed in constructor parameter order: i_2, gson, application.
   * Each call yields a new RelationModel.
   */
  public static RelationModel provideInstance(
      Provider<i_2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RelationModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
