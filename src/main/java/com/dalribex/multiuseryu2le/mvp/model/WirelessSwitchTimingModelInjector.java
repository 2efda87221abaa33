/*
 * Fills the mGson and mApplication fields of a WirelessSwitchTimingModel that already exists.
 * injectMembers draws one value from each provider and hands it to the static setters. Those
 * setters assign the fields directly and can be used on their own when the caller already has the
 * values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class WirelessSwitchTimingModelInjector implements dagger.MembersInjector<WirelessSwitchTimingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchTimingModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<WirelessSwitchTimingModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WirelessSwitchTimingModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is injected first, then Application, and the providers are queried again on every call.
   */
  @Override
  public void injectMembers(WirelessSwitchTimingModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(WirelessSwitchTimingModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(WirelessSwitchTimingModel instance, Application application) {
    instance.mApplication = application;
  }
}
