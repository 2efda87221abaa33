/*
 * Writes a Gson and an Application into an existing TimedTurnModel's mGson and mApplication
 * fields. TimedTurnModelFactory calls the static inject methods right after constructing the
 * model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedTurnModelMembersInjector implements MembersInjector<TimedTurnModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TimedTurnModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TimedTurnModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TimedTurnModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads one value from each provider per call, Gson first, and assigns both to the instance.
   */
  @Override
  public void injectMembers(TimedTurnModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field assignment, so mGson must stay visible to this package under this name.
   */
  public static void injectGson(TimedTurnModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(TimedTurnModel instance, Application application) {
    instance.mApplication = application;
  }
}
