/*
 * Sets the Gson and Application fields of an AboutModel that already exists. injectMembers draws
 * one value from each provider and passes the values to the two static setters. Other code can
 * also call those setters directly when it already holds the values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AboutModelInjector implements dagger.MembersInjector<AboutModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<AboutModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AboutModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is set before Application, and each call queries both providers again.
   */
  @Override
  public void injectMembers(AboutModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AboutModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AboutModel instance, Application application) {
    instance.mApplication = application;
  }
}
