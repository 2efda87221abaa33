/*
 * Fills the gson and application fields of a PondSortModel that has already been constructed.
 * injectMembers pulls one value from each provider and sends it to the static setters. Those
 * setters assign the fields directly and can be called alone with existing values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PondSortModelInjector implements dagger.MembersInjector<PondSortModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondSortModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<PondSortModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PondSortModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson goes in first, then Application, and both providers are queried on each call.
   */
  @Override
  public void injectMembers(PondSortModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(PondSortModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PondSortModel instance, Application application) {
    instance.application = application;
  }
}
