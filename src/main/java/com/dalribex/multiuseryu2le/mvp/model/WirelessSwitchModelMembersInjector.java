/*
 * Writes Gson and Application into mGson and mApplication on an existing WirelessSwitchModel.
 * injectMembers takes one value from each provider it was built with. The static setters take
 * values directly and are shared with WirelessSwitchModelFactory.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WirelessSwitchModelMembersInjector implements MembersInjector<WirelessSwitchModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WirelessSwitchModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WirelessSwitchModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment, so mGson must stay reachable from this package. A null argument is stored,
   * and a repeat call overwrites it.
   */
  public static void injectGson(WirelessSwitchModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(WirelessSwitchModel instance, Application application) {
    instance.mApplication = application;
  }
}
