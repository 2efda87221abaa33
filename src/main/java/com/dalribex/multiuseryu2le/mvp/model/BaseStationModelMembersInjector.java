/*
 * Fills the mGson and mApplication fields of a BaseStationModel that is already built, taking the
 * values from the two providers it is given. injectMembers asks each provider once per call and
 * writes Gson first, then Application. The static setters let BaseStationModelFactory reuse the
 * same assignments without an injector object.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseStationModelMembersInjector implements MembersInjector<BaseStationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BaseStationModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseStationModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BaseStationModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BaseStationModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value, and a null argument is stored as
   * null.
   */
  public static void injectGson(BaseStationModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(BaseStationModel instance, Application application) {
    instance.mApplication = application;
  }
}
