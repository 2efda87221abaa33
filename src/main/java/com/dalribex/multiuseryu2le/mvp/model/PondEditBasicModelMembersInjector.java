/*
 * Fills gson and application on a PondEditBasicModel that has already been constructed.
 * injectMembers reads one value from each stored provider, Gson first, and passes it to the static
 * setters. PondEditBasicModelFactory uses the same setters.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PondEditBasicModelMembersInjector implements MembersInjector<PondEditBasicModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondEditBasicModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PondEditBasicModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondEditBasicModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PondEditBasicModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the gson field directly, so it cannot be private. No null check is made, and a later
   * call overwrites it.
   */
  public static void injectGson(PondEditBasicModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PondEditBasicModel instance, Application application) {
    instance.application = application;
  }
}
