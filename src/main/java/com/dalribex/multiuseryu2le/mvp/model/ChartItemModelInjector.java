/*
 * Writes Gson and Application onto a ChartItemModel after it has been built. injectMembers fetches
 * one value from each provider and routes the values through the static setters.
 * ChartItemModelFactory also calls those setters straight after its constructor call, so both
 * routes assign the same fields.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChartItemModelInjector implements dagger.MembersInjector<ChartItemModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChartItemModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ChartItemModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChartItemModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Both providers are asked again on each call; Gson is set first, then Application.
   */
  @Override
  public void injectMembers(ChartItemModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ChartItemModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(ChartItemModel instance, Application application) {
    instance.mApplication = application;
  }
}
