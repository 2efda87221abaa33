/*
 * Sets the gson and application fields of an existing IMessageModel from two providers.
 * injectMembers fetches one value from each provider per call and assigns Gson before Application.
 * The static injectGson and injectApplication do the single assignments and can be called without
 * an injector instance.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IMessageModelMembersInjector implements MembersInjector<IMessageModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IMessageModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<IMessageModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IMessageModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Must run after the model exists, and it replaces whatever values the two fields held.
   */
  @Override
  public void injectMembers(IMessageModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(IMessageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(IMessageModel instance, Application application) {
    instance.application = application;
  }
}
