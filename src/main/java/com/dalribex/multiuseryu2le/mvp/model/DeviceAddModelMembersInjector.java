/*
 * Completes a DeviceAddModel by assigning its mGson and mApplication fields. It is used either
 * through injectMembers with the stored providers or through the static setters that
 * DeviceAddModelFactory calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DeviceAddModelMembersInjector implements dagger.MembersInjector<DeviceAddModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceAddModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<DeviceAddModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceAddModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DeviceAddModel instance) {
    // Each call pulls fresh values from both providers. Calling it twice on one model replaces
    // both fields with whatever the providers return the second time.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(DeviceAddModel instance, Gson gson) {
    instance.mGson = gson;
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectApplication(DeviceAddModel instance, Application application) {
    instance.mApplication = application;
  }
}
