/*
 * Writes Gson and Application into the mGson and mApplication fields of an existing
 * AlarmRuleConfigModel. The instance form pulls values from its two providers on each
 * injectMembers call. The static setters skip the providers, and they are what
 * AlarmRuleConfigModelFactory.provideInstance uses.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlarmRuleConfigModelMembersInjector
    implements MembersInjector<AlarmRuleConfigModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmRuleConfigModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AlarmRuleConfigModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmRuleConfigModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AlarmRuleConfigModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write, so mGson needs at least package access. A second call simply overwrites
   * the first value.
   */
  public static void injectGson(AlarmRuleConfigModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AlarmRuleConfigModel instance, Application application) {
    instance.mApplication = application;
  }
}
