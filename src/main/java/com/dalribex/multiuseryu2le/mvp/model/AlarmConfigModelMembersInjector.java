/*
 * Assigns a Gson and an Application to an AlarmConfigModel's mGson and mApplication fields after
 * the model exists. AlarmConfigModelFactory calls the static inject methods right after
 * construction, so both routes fill the fields the same way.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmConfigModelMembersInjector implements MembersInjector<AlarmConfigModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmConfigModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AlarmConfigModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmConfigModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads a value from each provider on every call, first Gson and then Application, and assigns
   * it to the given instance.
   */
  @Override
  public void injectMembers(AlarmConfigModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay visible to this package and keep this exact
   * name.
   */
  public static void injectGson(AlarmConfigModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AlarmConfigModel instance, Application application) {
    instance.mApplication = application;
  }
}
