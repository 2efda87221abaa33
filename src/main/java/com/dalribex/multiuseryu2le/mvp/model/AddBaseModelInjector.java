/*
 * Assigns Gson and Application into an existing AddBaseModel. injectMembers takes one value from
 * each provider and forwards it to the static setters. AddBaseModelFactory calls those same
 * setters right after constructing the model, so both creation paths fill the same two fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AddBaseModelInjector implements dagger.MembersInjector<AddBaseModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddBaseModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<AddBaseModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddBaseModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * The order is Gson, then Application, and both providers are queried on every call.
   */
  @Override
  public void injectMembers(AddBaseModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AddBaseModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AddBaseModel instance, Application application) {
    instance.mApplication = application;
  }
}
