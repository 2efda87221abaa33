/*
 * Sets the gson and application fields of a RelationJuniorModel after it has been built.
 * injectMembers fetches one value from each stored provider per call and hands them to the static
 * setters, which can also be called directly with ready values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationJuniorModel_MembersInjector implements MembersInjector<RelationJuniorModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RelationJuniorModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RelationJuniorModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RelationJuniorModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RelationJuniorModel instance) {
    // Calling injectMembers again replaces both fields with newly fetched values.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(RelationJuniorModel instance, Gson gson) {
    // No null check: whatever value is passed is stored.
    instance.gson = gson;
  }

  public static void injectApplication(
      RelationJuniorModel instance, Application application) {
    instance.application = application;
  }
}
