/*
 * Dagger members injector for an AdsConfigModel that already exists. injectMembers pulls a Gson
 * and an Application from its two providers, in that order, and writes them straight into mGson
 * and mApplication. The static setters can also be called on their own with values already in
 * hand.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a AdsConfigModel. AdsConfigModelFactory also calls these static
 * setters after construction.
 */
public final class AdsConfigModelMembersInjector implements dagger.MembersInjector<AdsConfigModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AdsConfigModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<AdsConfigModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AdsConfigModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AdsConfigModel instance) {
    // Each call asks the providers again, so an unscoped provider may give each model its own
    // instance.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AdsConfigModel instance, Gson gson) {
    // Plain field write with no check, so a null gson is stored as is.
    instance.mGson = gson;
  }

  public static void injectApplication(AdsConfigModel instance, Application application) {
    instance.mApplication = application;
  }
}
