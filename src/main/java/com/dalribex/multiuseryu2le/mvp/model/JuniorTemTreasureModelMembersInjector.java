package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a JuniorTemTreasureModel. JuniorTemTreasureModelFactory also calls these static
 * setters after construction.
 */
public final class JuniorTemTreasureModelMembersInjector implements dagger.MembersInjector<JuniorTemTreasureModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorTemTreasureModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<JuniorTemTreasureModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new JuniorTemTreasureModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(JuniorTemTreasureModel instance) {
    // Values come fresh from the providers on each call and are assigned with no null check.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the gson field directly, so it must stay non-private and visible from this package; a
   * second call replaces the earlier value.
   */
  public static void injectGson(JuniorTemTreasureModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Same rule for application; whatever is passed is stored as is.
   */
  public static void injectApplication(JuniorTemTreasureModel instance, Application application) {
    instance.application = application;
  }
}
