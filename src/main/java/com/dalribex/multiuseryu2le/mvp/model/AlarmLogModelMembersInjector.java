/*
 * Sets the mGson and mApplication fields of an existing AlarmLogModel. The static inject methods
 * are shared with AlarmLogModelFactory, which calls them right after creating the model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmLogModelMembersInjector implements MembersInjector<AlarmLogModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmLogModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AlarmLogModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmLogModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Takes one value from each provider per call, Gson before Application, and writes both into the
   * instance.
   */
  @Override
  public void injectMembers(AlarmLogModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field writes require mGson and mApplication to stay accessible from this package under
   * these names.
   */
  public static void injectGson(AlarmLogModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AlarmLogModel instance, Application application) {
    instance.mApplication = application;
  }
}
