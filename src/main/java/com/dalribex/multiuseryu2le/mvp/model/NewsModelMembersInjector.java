/*
 * Dagger members injector for an existing NewsModel. injectMembers takes one Gson and one
 * Application from its providers, in that order, and assigns them straight to the gson and
 * application fields. The static setters also work alone with values already obtained.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a NewsModel. NewsModelFactory also calls these static
 * setters after construction.
 */
public final class NewsModelMembersInjector implements dagger.MembersInjector<NewsModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<NewsModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewsModel instance) {
    injectGson(instance, gsonProvider.get());
    // Each injectMembers call queries both providers again, so an unscoped provider may give every
    // model a different instance.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(NewsModel instance, Gson gson) {
    // Direct assignment with no check, so null is stored as given.
    instance.gson = gson;
  }

  public static void injectApplication(NewsModel instance, Application application) {
    instance.application = application;
  }
}
