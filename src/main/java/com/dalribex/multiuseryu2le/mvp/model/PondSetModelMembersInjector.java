/*
 * Injects the gson and application fields of a PondSetModel that has already been created. create
 * and the constructor only store the two providers, and nothing is fetched from them until
 * injectMembers runs. That call reads one value from each provider and writes the two fields
 * through the static setters.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PondSetModelMembersInjector implements MembersInjector<PondSetModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondSetModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PondSetModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondSetModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PondSetModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(PondSetModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Stores the given Application as it is, and repeated calls overwrite the field.
   */
  public static void injectApplication(PondSetModel instance, Application application) {
    instance.application = application;
  }
}
