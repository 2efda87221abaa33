/*
 * Fills the gson and application fields of an existing JuniorMainModel. Each injectMembers call
 * takes one value from each stored provider and hands it to a static setter; the static setters
 * are also called by JuniorMainModel_Factory with values it fetches itself.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuniorMainModel_MembersInjector implements MembersInjector<JuniorMainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorMainModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<JuniorMainModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new JuniorMainModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(JuniorMainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field assignment with no check, so the value passed, null included, is stored as is.
   */
  public static void injectGson(JuniorMainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(
      JuniorMainModel instance, Application application) {
    instance.application = application;
  }
}
