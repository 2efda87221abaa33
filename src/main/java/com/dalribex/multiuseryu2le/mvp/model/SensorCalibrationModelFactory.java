/*
 * Provides SensorCalibrationModel objects. provideInstance constructs one from the repository
 * manager, then uses the static methods of SensorCalibrationModelMembersInjector to set its Gson
 * and Application fields. get() forwards to provideInstance, so each call builds a new model and
 * reads each of the three providers once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorCalibrationModelFactory implements Factory<SensorCalibrationModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SensorCalibrationModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensorCalibrationModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SensorCalibrationModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SensorCalibrationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model that has only been constructed. This path does not set the Gson and
   * Application fields.
   */
  public static SensorCalibrationModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new SensorCalibrationModel(appManager);
  }

  public static SensorCalibrationModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    SensorCalibrationModel instance = new SensorCalibrationModel(repositoryManagerProvider.get());
    // Must follow the constructor call, since the injector writes into the finished instance. The
    // constructor therefore runs before either field is filled.
    SensorCalibrationModelMembersInjector.injectGson(instance, gsonProvider.get());
    SensorCalibrationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
