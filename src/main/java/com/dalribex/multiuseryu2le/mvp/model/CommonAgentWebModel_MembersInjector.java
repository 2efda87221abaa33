/*
 * Writes a Gson and an Application into the mGson and mApplication fields of an existing
 * CommonAgentWebModel. The instance form reads its two stored providers on every injectMembers
 * call; the static setters let CommonAgentWebModel_Factory set the same fields from its own
 * providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonAgentWebModel_MembersInjector implements MembersInjector<CommonAgentWebModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonAgentWebModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CommonAgentWebModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonAgentWebModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CommonAgentWebModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * A plain field write with no null check, so a null Gson is stored as given.
   */
  public static void injectGson(CommonAgentWebModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(
      CommonAgentWebModel instance, Application application) {
    instance.mApplication = application;
  }
}
