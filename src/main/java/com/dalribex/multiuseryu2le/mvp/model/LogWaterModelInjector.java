/*
 * Sets the gson and application fields of an existing LogWaterModel. injectMembers gets a value
 * from each provider and forwards it to the two static setters. Those setters write the fields
 * directly and can be used without providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LogWaterModelInjector implements dagger.MembersInjector<LogWaterModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogWaterModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<LogWaterModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LogWaterModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Each call asks both providers again; Gson is assigned before Application.
   */
  @Override
  public void injectMembers(LogWaterModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment needs the field to be visible within this package.
   */
  public static void injectGson(LogWaterModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LogWaterModel instance, Application application) {
    instance.application = application;
  }
}
