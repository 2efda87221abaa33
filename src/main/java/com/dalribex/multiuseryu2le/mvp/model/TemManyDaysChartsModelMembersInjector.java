/*
 * Completes a TemManyDaysChartsModel by writing its gson and application fields. injectMembers
 * pulls a value from each of its two providers in turn and passes it to the static setters.
 * TemManyDaysChartsModelFactory calls the same setters directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TemManyDaysChartsModelMembersInjector
    implements MembersInjector<TemManyDaysChartsModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemManyDaysChartsModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TemManyDaysChartsModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemManyDaysChartsModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(TemManyDaysChartsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment, so the gson field must be visible in this package. Any value, null
   * included, replaces the earlier one.
   */
  public static void injectGson(TemManyDaysChartsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TemManyDaysChartsModel instance, Application application) {
    instance.application = application;
  }
}
