/*
 * Supplies LogModel with its gson and application fields after construction, reading both values
 * from the providers it has held since it was created. Each injectMembers call asks each provider
 * once, Gson first and then Application, and hands the results to the static setters.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LogModelMembersInjector implements MembersInjector<LogModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LogModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LogModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This is a plain field assignment with no check, so calling it again simply replaces the stored
   * Gson.
   */
  public static void injectGson(LogModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LogModel instance, Application application) {
    instance.application = application;
  }
}
