/*
 * Dagger members injector for ThrowerTimingEditModel, writing the model's mGson and mApplication
 * fields. create() only wraps the two providers. injectMembers pulls one value from each provider
 * and passes it to the static setter for that field, and those setters may also be called on their
 * own with ready values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a ThrowerTimingEditModel. ThrowerTimingEditModelFactory also calls these static
 * setters after construction.
 */
public final class ThrowerTimingEditModelMembersInjector implements dagger.MembersInjector<ThrowerTimingEditModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerTimingEditModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ThrowerTimingEditModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThrowerTimingEditModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ThrowerTimingEditModel instance) {
    injectGson(instance, gsonProvider.get());
    // The application value is fetched and stored after gson, and each call of injectMembers
    // fetches both values anew.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ThrowerTimingEditModel instance, Gson gson) {
    // This is a plain field assignment, so mGson must stay reachable from this package, and a null
    // Gson is stored as given.
    instance.mGson = gson;
  }

  public static void injectApplication(ThrowerTimingEditModel instance, Application application) {
    instance.mApplication = application;
  }
}
