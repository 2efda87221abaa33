/*
 * Sets the gson and application fields on an existing LogHistoryModel. Through injectMembers the
 * values come from the providers given at construction. The static setters take values directly,
 * which is how LogHistoryModelFactory uses them.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LogHistoryModelMembersInjector implements MembersInjector<LogHistoryModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogHistoryModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LogHistoryModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogHistoryModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LogHistoryModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment, so the gson field needs package access. A repeated call replaces the
   * earlier Gson.
   */
  public static void injectGson(LogHistoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Same direct write for the application field; null passes through unchecked.
   */
  public static void injectApplication(LogHistoryModel instance, Application application) {
    instance.application = application;
  }
}
