/*
 * Writes the gson and application fields of an existing PersonMsgUpdateModel.
 * PersonMsgUpdateModelFactory calls the static inject methods directly after construction, so both
 * routes set the fields the same way.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonMsgUpdateModelMembersInjector implements MembersInjector<PersonMsgUpdateModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonMsgUpdateModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PersonMsgUpdateModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonMsgUpdateModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Pulls one value from each provider per call, Gson then Application, and assigns both to the
   * instance.
   */
  @Override
  public void injectMembers(PersonMsgUpdateModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so gson must stay accessible from this package under this name.
   */
  public static void injectGson(PersonMsgUpdateModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(PersonMsgUpdateModel instance, Application application) {
    instance.application = application;
  }
}
