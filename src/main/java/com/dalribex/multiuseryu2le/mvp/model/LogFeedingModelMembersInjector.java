/*
 * Completes a LogFeedingModel by assigning its gson and application fields. injectMembers reads
 * the two providers it was built with, one value each. The static setters accept values directly
 * and are shared with LogFeedingModelFactory.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LogFeedingModelMembersInjector implements MembersInjector<LogFeedingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogFeedingModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LogFeedingModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogFeedingModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LogFeedingModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the gson field without checks, so null is stored as is. The field must be accessible
   * from this package.
   */
  public static void injectGson(LogFeedingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LogFeedingModel instance, Application application) {
    instance.application = application;
  }
}
