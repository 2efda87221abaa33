/*
 * Dagger members injector for an existing OperaHistoryModel. injectMembers pulls a Gson, then an
 * Application, from its providers and writes them into the gson and application fields.
 * OperaHistoryModelFactory reuses the static setters right after construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a OperaHistoryModel. OperaHistoryModelFactory also calls these static
 * setters after construction.
 */
public final class OperaHistoryModelMembersInjector implements dagger.MembersInjector<OperaHistoryModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OperaHistoryModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<OperaHistoryModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OperaHistoryModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(OperaHistoryModel instance) {
    // Providers are queried again on every call, so two models share instances only if the
    // providers are scoped.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(OperaHistoryModel instance, Gson gson) {
    // Plain field assignment with no null check, so null is stored as given.
    instance.gson = gson;
  }

  public static void injectApplication(OperaHistoryModel instance, Application application) {
    instance.application = application;
  }
}
