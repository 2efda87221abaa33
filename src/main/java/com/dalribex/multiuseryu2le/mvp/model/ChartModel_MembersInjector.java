/*
 * Injects Gson and Application into the mGson and mApplication fields of a ChartModel after it has
 * been created. injectMembers reads each stored provider once and forwards the values to the
 * static setters, which can also be called on their own.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartModel_MembersInjector implements MembersInjector<ChartModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChartModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ChartModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChartModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ChartModel instance) {
    // Order matters only if a provider fails: Gson is assigned first, so it may be set while
    // Application is not.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ChartModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(
      ChartModel instance, Application application) {
    instance.mApplication = application;
  }
}
