/*
 * Writes a Gson and an Application into an existing LogDailyModel's gson and application fields.
 * injectMembers reads both providers and delegates to the static inject methods, which can also be
 * called on their own with ready values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogDailyModelMembersInjector implements MembersInjector<LogDailyModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogDailyModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LogDailyModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogDailyModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calls each provider once per invocation, first Gson and then Application, and assigns the
   * results to the instance.
   */
  @Override
  public void injectMembers(LogDailyModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so gson must stay visible to this package under this name.
   */
  public static void injectGson(LogDailyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LogDailyModel instance, Application application) {
    instance.application = application;
  }
}
