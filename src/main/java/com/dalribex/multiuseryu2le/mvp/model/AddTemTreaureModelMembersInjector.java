/*
 * Fills the mGson and mApplication fields of an existing AddTemTreaureModel. injectMembers draws
 * one value from each stored provider per call. The static inject methods let other code set a
 * field from a value it already holds.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AddTemTreaureModelMembersInjector implements dagger.MembersInjector<AddTemTreaureModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddTemTreaureModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<AddTemTreaureModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddTemTreaureModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AddTemTreaureModel instance) {
    // Gson is set before Application. Each call asks both providers again, so injecting the same
    // instance twice overwrites both fields.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AddTemTreaureModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AddTemTreaureModel instance, Application application) {
    instance.mApplication = application;
  }
}
