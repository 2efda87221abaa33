/*
 * Sets the gson and application fields of an existing TemTreasureModel. injectMembers reads each
 * stored provider once per call and passes the values to static setters that
 * TemTreasureModel_Factory also uses during construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemTreasureModel_MembersInjector implements MembersInjector<TemTreasureModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TemTreasureModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemTreasureModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(TemTreasureModel instance) {
    // Running it again on the same object overwrites both fields with newly fetched values.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(TemTreasureModel instance, Gson gson) {
    // Assigned directly, so the field must be visible within this package.
    instance.gson = gson;
  }

  public static void injectApplication(
      TemTreasureModel instance, Application application) {
    instance.application = application;
  }
}
