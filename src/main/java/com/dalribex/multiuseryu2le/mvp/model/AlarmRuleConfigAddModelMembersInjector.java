/*
 * Sets the Gson and Application fields on an AlarmRuleConfigAddModel that already exists.
 * injectMembers reads each stored provider once, Gson first, and hands the values to the two
 * static setters. AlarmRuleConfigAddModelFactory also calls those setters directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlarmRuleConfigAddModelMembersInjector
    implements MembersInjector<AlarmRuleConfigAddModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmRuleConfigAddModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AlarmRuleConfigAddModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmRuleConfigAddModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AlarmRuleConfigAddModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns mGson directly, so that field must stay reachable from this package. Whatever is
   * passed, null included, replaces the earlier value.
   */
  public static void injectGson(AlarmRuleConfigAddModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AlarmRuleConfigAddModel instance, Application application) {
    instance.mApplication = application;
  }
}
