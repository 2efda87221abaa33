/*
 * Fills the Gson and Application fields of an AddOrEditAddressModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to the static setters,
 * which the model's factory also calls directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrEditAddressModel_MembersInjector implements MembersInjector<AddOrEditAddressModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddOrEditAddressModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AddOrEditAddressModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddOrEditAddressModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressModel instance) {
    // Gson is set before Application; if a provider throws, fields set earlier stay set.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so mGson must be reachable from this package; calling again
   * replaces the earlier value.
   */
  public static void injectGson(AddOrEditAddressModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(
      AddOrEditAddressModel instance, Application application) {
    instance.mApplication = application;
  }
}
