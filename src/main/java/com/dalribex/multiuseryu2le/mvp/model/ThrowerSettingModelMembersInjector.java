/*
 * Completes a ThrowerSettingModel by setting mGson and mApplication. ThrowerSettingModelFactory
 * uses the static inject methods after construction. injectMembers applies the same two writes
 * with values fetched from the providers held in its fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ThrowerSettingModelMembersInjector implements dagger.MembersInjector<ThrowerSettingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerSettingModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ThrowerSettingModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThrowerSettingModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ThrowerSettingModel instance) {
    // Each call fetches new values, so re-injecting one model overwrites both fields with the
    // providers' current results.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ThrowerSettingModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(ThrowerSettingModel instance, Application application) {
    instance.mApplication = application;
  }
}
