/*
 * Dagger members injector that fills the gson and application fields of a SensorCalibrationModel.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * gson first, then application. The static setters can also be called directly with values already
 * in hand, with no provider involved.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Assigns gson and application on a SensorCalibrationModel. SensorCalibrationModelFactory also calls these static
 * setters after construction.
 */
public final class SensorCalibrationModelMembersInjector implements dagger.MembersInjector<SensorCalibrationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SensorCalibrationModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<SensorCalibrationModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SensorCalibrationModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SensorCalibrationModel instance) {
    // get() is asked again on each injectMembers call, so whether several models share one Gson
    // depends on how the provider is scoped.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SensorCalibrationModel instance, Gson gson) {
    // This is a direct field write, so the gson field must stay visible to this package, and the
    // setter does no null check.
    instance.gson = gson;
  }

  public static void injectApplication(SensorCalibrationModel instance, Application application) {
    instance.application = application;
  }
}
