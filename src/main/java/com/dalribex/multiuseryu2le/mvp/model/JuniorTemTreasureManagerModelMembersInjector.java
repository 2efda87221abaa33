/*
 * Assigns the gson and application fields of an existing JuniorTemTreasureManagerModel. The
 * factory uses the static inject methods right after construction. injectMembers performs the same
 * two assignments using values pulled from the providers kept in its fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class JuniorTemTreasureManagerModelMembersInjector implements dagger.MembersInjector<JuniorTemTreasureManagerModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorTemTreasureManagerModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<JuniorTemTreasureManagerModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new JuniorTemTreasureManagerModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(JuniorTemTreasureManagerModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write, so the gson field must remain accessible from this package. Renaming that
   * field requires changing this line too.
   */
  public static void injectGson(JuniorTemTreasureManagerModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(JuniorTemTreasureManagerModel instance,
      Application application) {
    instance.application = application;
  }
}
