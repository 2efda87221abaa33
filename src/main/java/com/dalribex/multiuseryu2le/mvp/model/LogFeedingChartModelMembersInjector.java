/*
 * Sets the gson and application fields of an existing LogFeedingChartModel. The static inject
 * methods are reused by LogFeedingChartModelFactory, which calls them immediately after building
 * the model, so both routes behave alike.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogFeedingChartModelMembersInjector implements MembersInjector<LogFeedingChartModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogFeedingChartModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LogFeedingChartModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogFeedingChartModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads one Gson and one Application from the providers, in that order, on every call.
   */
  @Override
  public void injectMembers(LogFeedingChartModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so gson must stay accessible from this package and keep this name.
   */
  public static void injectGson(LogFeedingChartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LogFeedingChartModel instance, Application application) {
    instance.application = application;
  }
}
