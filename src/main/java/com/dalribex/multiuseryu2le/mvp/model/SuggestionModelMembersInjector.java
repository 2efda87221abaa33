/*
 * Assigns gson and application on a SuggestionModel that has already been built. injectMembers
 * draws one value from each provider it holds and forwards it to the static setters.
 * SuggestionModelFactory calls those setters with values it obtained itself.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SuggestionModelMembersInjector implements MembersInjector<SuggestionModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SuggestionModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SuggestionModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SuggestionModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SuggestionModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the gson field directly, so the field needs package access. Null is accepted and
   * stored.
   */
  public static void injectGson(SuggestionModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SuggestionModel instance, Application application) {
    instance.application = application;
  }
}
