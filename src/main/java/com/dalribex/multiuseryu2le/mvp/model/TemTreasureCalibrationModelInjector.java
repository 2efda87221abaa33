/*
 * Assigns the gson and application fields of a TemTreasureCalibrationModel once it exists.
 * injectMembers takes a value from each provider and forwards it to the matching static setter.
 * Those setters also accept values directly, for callers that construct the model themselves and
 * already hold a Gson and an Application.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TemTreasureCalibrationModelInjector implements dagger.MembersInjector<TemTreasureCalibrationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureCalibrationModelInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<TemTreasureCalibrationModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TemTreasureCalibrationModelInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is written before Application, and each call queries both providers again.
   */
  @Override
  public void injectMembers(TemTreasureCalibrationModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(TemTreasureCalibrationModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TemTreasureCalibrationModel instance, Application application) {
    instance.application = application;
  }
}
