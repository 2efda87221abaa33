/*
 * Writes mGson and mApplication into an existing WirelessSwitchSetModel, the same pair of fields
 * that BaseStationModel receives. Both providers are stored when the injector is made and are
 * queried once each per injectMembers call. The static setters perform the assignments and may
 * also be called directly with values already in hand.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WirelessSwitchSetModelMembersInjector implements MembersInjector<WirelessSwitchSetModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchSetModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WirelessSwitchSetModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WirelessSwitchSetModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchSetModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This is a direct field write, so the model must already be constructed, and a null Gson is
   * stored unchanged.
   */
  public static void injectGson(WirelessSwitchSetModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(WirelessSwitchSetModel instance, Application application) {
    instance.mApplication = application;
  }
}
