/*
 * Injects Gson and Application into the gson and application fields of an existing
 * PondEditBreedModel. The provider-based injectMembers and the value-based static setters share
 * one path. PondEditBreedModelFactory calls the setters directly after construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PondEditBreedModelMembersInjector implements MembersInjector<PondEditBreedModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondEditBreedModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PondEditBreedModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondEditBreedModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PondEditBreedModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field write to gson, which must stay visible within the package. Null or repeated values
   * are stored without checks.
   */
  public static void injectGson(PondEditBreedModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PondEditBreedModel instance, Application application) {
    instance.application = application;
  }
}
