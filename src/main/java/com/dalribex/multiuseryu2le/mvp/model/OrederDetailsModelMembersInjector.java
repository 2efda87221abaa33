/*
 * Assigns a Gson and an Application to an existing OrederDetailsModel's gson and application
 * fields. injectMembers obtains the values from its providers, while the static methods let a
 * caller set each field from a value it already holds.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrederDetailsModelMembersInjector implements MembersInjector<OrederDetailsModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrederDetailsModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<OrederDetailsModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrederDetailsModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calls each provider once per invocation and assigns Gson first, then Application.
   */
  @Override
  public void injectMembers(OrederDetailsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The field is written directly, so gson must remain visible to this package under this exact
   * name.
   */
  public static void injectGson(OrederDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrederDetailsModel instance, Application application) {
    instance.application = application;
  }
}
