/*
 * Injects Gson and Application into the gson and application fields of an existing
 * FunctionMainModel. injectMembers obtains one value per provider and forwards it to the static
 * setters. FunctionMainModelFactory also calls those setters with its own values.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FunctionMainModelMembersInjector implements MembersInjector<FunctionMainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FunctionMainModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<FunctionMainModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FunctionMainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(FunctionMainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain assignment to the gson field, which therefore cannot be private. Passing null stores
   * null.
   */
  public static void injectGson(FunctionMainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FunctionMainModel instance, Application application) {
    instance.application = application;
  }
}
