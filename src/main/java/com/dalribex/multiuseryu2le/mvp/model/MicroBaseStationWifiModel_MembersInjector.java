/*
 * Assigns gson and application to an existing MicroBaseStationWifiModel. injectMembers resolves
 * both stored providers on each call and passes them to static setters that
 * MicroBaseStationWifiModel_Factory also calls directly with its own providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MicroBaseStationWifiModel_MembersInjector implements MembersInjector<MicroBaseStationWifiModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MicroBaseStationWifiModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MicroBaseStationWifiModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MicroBaseStationWifiModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MicroBaseStationWifiModel instance) {
    // Gson before Application; a failure in the second provider leaves gson set and application
    // untouched.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MicroBaseStationWifiModel instance, Gson gson) {
    // The field is assigned from outside the class, so it must not be private.
    instance.gson = gson;
  }

  public static void injectApplication(
      MicroBaseStationWifiModel instance, Application application) {
    instance.application = application;
  }
}
