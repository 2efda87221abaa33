package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a LogMedicitonManagerModel. LogMedicitonManagerModelFactory also calls these static
 * setters after construction.
 */
public final class LogMedicitonManagerModelMembersInjector implements dagger.MembersInjector<LogMedicitonManagerModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogMedicitonManagerModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returned as the MembersInjector interface; the static setters stay reachable for the factory.
   */
  public static dagger.MembersInjector<LogMedicitonManagerModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogMedicitonManagerModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LogMedicitonManagerModel instance) {
    // Values come fresh from the providers on each call and are assigned with no null check.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct write to gson, so the field must stay non-private and in this package; each call
   * overwrites the previous value.
   */
  public static void injectGson(LogMedicitonManagerModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Same for application; the argument is stored exactly as passed.
   */
  public static void injectApplication(LogMedicitonManagerModel instance, Application application) {
    instance.application = application;
  }
}
