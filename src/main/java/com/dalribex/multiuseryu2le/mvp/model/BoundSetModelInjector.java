/*
 * Assigns Gson and Application into an existing BoundSetModel. injectMembers takes one value from
 * each provider and forwards them to the static setters. Those setters write the fields directly
 * and can also be called with values the caller already holds.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class BoundSetModelInjector implements dagger.MembersInjector<BoundSetModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BoundSetModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<BoundSetModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BoundSetModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is assigned before Application, and both providers are queried again on every call.
   */
  @Override
  public void injectMembers(BoundSetModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(BoundSetModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(BoundSetModel instance, Application application) {
    instance.mApplication = application;
  }
}
