/*
 * Injects gson and application into a ManyDaysChartModel that already exists. The instance method
 * reads both stored providers once per call and delegates to the static setters, which let
 * ManyDaysChartModel_Factory assign the same fields without an injector object.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManyDaysChartModel_MembersInjector implements MembersInjector<ManyDaysChartModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ManyDaysChartModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ManyDaysChartModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ManyDaysChartModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ManyDaysChartModel instance) {
    // The two writes are independent; if the second provider throws, gson is already set.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ManyDaysChartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(
      ManyDaysChartModel instance, Application application) {
    instance.application = application;
  }
}
