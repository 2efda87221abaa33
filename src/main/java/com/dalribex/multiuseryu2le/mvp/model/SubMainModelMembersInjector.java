/*
 * Sets the gson and application fields of an existing SubMainModel. SubMainModelFactory calls the
 * static inject methods right after construction, so both creation routes fill the fields
 * identically.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubMainModelMembersInjector implements MembersInjector<SubMainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubMainModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SubMainModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubMainModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calls each provider once, Gson before Application, and assigns the results to the given
   * instance.
   */
  @Override
  public void injectMembers(SubMainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so gson must remain accessible from this package and keep this
   * name.
   */
  public static void injectGson(SubMainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SubMainModel instance, Application application) {
    instance.application = application;
  }
}
