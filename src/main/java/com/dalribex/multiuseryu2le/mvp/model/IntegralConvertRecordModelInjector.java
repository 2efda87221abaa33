/*
 * Fills the gson and application fields of an IntegralConvertRecordModel after construction.
 * injectMembers obtains one value from each provider and hands it to the matching static setter.
 * The setters can also be called on their own when the caller already has a Gson and an
 * Application.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class IntegralConvertRecordModelInjector implements dagger.MembersInjector<IntegralConvertRecordModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IntegralConvertRecordModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<IntegralConvertRecordModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new IntegralConvertRecordModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is injected before Application, and both providers are queried anew each time.
   */
  @Override
  public void injectMembers(IntegralConvertRecordModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(IntegralConvertRecordModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(IntegralConvertRecordModel instance, Application application) {
    instance.application = application;
  }
}
