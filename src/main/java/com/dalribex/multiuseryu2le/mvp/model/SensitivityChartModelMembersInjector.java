/*
 * Writes Gson and Application into the gson and application fields of a SensitivityChartModel
 * built elsewhere. It does so either from its stored providers via injectMembers, or from given
 * values via the static methods that SensitivityChartModelFactory calls.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SensitivityChartModelMembersInjector implements dagger.MembersInjector<SensitivityChartModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SensitivityChartModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<SensitivityChartModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SensitivityChartModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SensitivityChartModel instance) {
    // Providers are consulted on every call, so injecting the same model again replaces both
    // fields with the providers' current results.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SensitivityChartModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SensitivityChartModel instance, Application application) {
    instance.application = application;
  }
}
