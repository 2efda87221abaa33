/*
 * Assigns a Gson and an Application to an existing SetKBModel's gson and application fields.
 * SetKBModelFactory reuses the static inject methods immediately after constructing the model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetKBModelMembersInjector implements MembersInjector<SetKBModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetKBModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SetKBModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SetKBModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads Gson and then Application from the providers on every call and writes both into the
   * instance.
   */
  @Override
  public void injectMembers(SetKBModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * A direct field write, so gson must stay visible to this package under this name.
   */
  public static void injectGson(SetKBModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SetKBModel instance, Application application) {
    instance.application = application;
  }
}
