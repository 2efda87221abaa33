/*
 * Sets the gson and application fields of a JuniorHomeModel after construction. injectMembers
 * reads both stored providers on each call and passes the values to the static setters, which
 * JuniorHomeModel_Factory also uses directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuniorHomeModel_MembersInjector implements MembersInjector<JuniorHomeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorHomeModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<JuniorHomeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new JuniorHomeModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(JuniorHomeModel instance) {
    // Running it twice on one instance fetches fresh provider values and overwrites both fields.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(JuniorHomeModel instance, Gson gson) {
    // The field is written directly from this class, so it cannot be private.
    instance.gson = gson;
  }

  public static void injectApplication(
      JuniorHomeModel instance, Application application) {
    instance.application = application;
  }
}
