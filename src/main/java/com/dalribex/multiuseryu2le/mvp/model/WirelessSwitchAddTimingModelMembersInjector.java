/*
 * Sets mGson and mApplication on an already constructed WirelessSwitchAddTimingModel.
 * injectMembers resolves one value from each stored provider, Gson first, and hands it to the
 * static setters. WirelessSwitchAddTimingModelFactory also calls those setters with values it
 * resolved itself.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WirelessSwitchAddTimingModelMembersInjector
    implements MembersInjector<WirelessSwitchAddTimingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchAddTimingModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WirelessSwitchAddTimingModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WirelessSwitchAddTimingModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WirelessSwitchAddTimingModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns mGson directly, so the field needs package visibility. Null is stored unchecked, and a
   * later call overwrites the value.
   */
  public static void injectGson(WirelessSwitchAddTimingModel instance, Gson gson) {
    instance.mGson = gson;
  }

  /**
   * Same direct write for mApplication, with no null check.
   */
  public static void injectApplication(WirelessSwitchAddTimingModel instance,
      Application application) {
    instance.mApplication = application;
  }
}
