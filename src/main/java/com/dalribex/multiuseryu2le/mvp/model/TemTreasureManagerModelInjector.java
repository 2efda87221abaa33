/*
 * Writes Gson and Application into an existing TemTreasureManagerModel. injectMembers obtains a
 * value from each provider and passes it to the static setters. TemTreasureManagerModelFactory
 * calls the same setters right after the constructor, so both creation paths end with these two
 * fields assigned.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TemTreasureManagerModelInjector implements dagger.MembersInjector<TemTreasureManagerModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureManagerModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<TemTreasureManagerModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TemTreasureManagerModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Both providers are consulted on each call, in the order Gson then Application.
   */
  @Override
  public void injectMembers(TemTreasureManagerModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(TemTreasureManagerModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TemTreasureManagerModel instance, Application application) {
    instance.application = application;
  }
}
