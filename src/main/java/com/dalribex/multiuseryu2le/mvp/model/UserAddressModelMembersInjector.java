/*
 * Assigns a Gson and an Application to an existing UserAddressModel's mGson and mApplication
 * fields. UserAddressModelFactory calls the static inject methods directly after construction, so
 * both routes set the fields the same way.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddressModelMembersInjector implements MembersInjector<UserAddressModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserAddressModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<UserAddressModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserAddressModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calls each provider once per invocation, Gson then Application, and writes the values into the
   * instance.
   */
  @Override
  public void injectMembers(UserAddressModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay accessible from this package and keep this exact
   * name.
   */
  public static void injectGson(UserAddressModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(UserAddressModel instance, Application application) {
    instance.mApplication = application;
  }
}
