/*
 * Sets mGson and mApplication on an AddressSelectorModel that already exists.
 * AddressSelectorModelFactory calls the static injectGson and injectApplication right after
 * construction. injectMembers does the same using the stored providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AddressSelectorModelMembersInjector implements dagger.MembersInjector<AddressSelectorModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddressSelectorModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<AddressSelectorModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressSelectorModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AddressSelectorModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay visible within this package. A null argument is
   * stored as is, with no check.
   */
  public static void injectGson(AddressSelectorModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(AddressSelectorModel instance, Application application) {
    instance.mApplication = application;
  }
}
