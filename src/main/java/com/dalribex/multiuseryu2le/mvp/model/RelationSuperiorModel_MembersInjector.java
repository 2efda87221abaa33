/*
 * Writes gson and application into a RelationSuperiorModel that already exists. injectMembers
 * pulls one value from each stored provider per call and forwards them to the static setters,
 * which RelationSuperiorModel_Factory calls directly during construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationSuperiorModel_MembersInjector implements MembersInjector<RelationSuperiorModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationSuperiorModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RelationSuperiorModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RelationSuperiorModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RelationSuperiorModel instance) {
    // Gson is assigned first; if the Application provider throws, gson remains set.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(RelationSuperiorModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(
      RelationSuperiorModel instance, Application application) {
    // A direct write that replaces any earlier value of the field.
    instance.application = application;
  }
}
