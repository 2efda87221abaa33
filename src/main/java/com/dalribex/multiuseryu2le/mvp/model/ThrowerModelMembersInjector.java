/*
 * Sets the mGson and mApplication fields on an already built ThrowerModel. injectMembers reads one
 * value from each stored provider and passes it to the static inject methods. Other code can also
 * call those methods with values it already has.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ThrowerModelMembersInjector implements dagger.MembersInjector<ThrowerModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ThrowerModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThrowerModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ThrowerModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns directly without a null check, so mGson must stay visible to this package.
   */
  public static void injectGson(ThrowerModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(ThrowerModel instance, Application application) {
    instance.mApplication = application;
  }
}
