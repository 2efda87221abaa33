/*
 * Builds TemTreasureCalibrationModel objects for the dependency graph. Each one is constructed
 * from the repository manager, and then TemTreasureCalibrationModelInjector receives Gson and
 * Application. The instance method get() and the static provideInstance run the identical steps,
 * and newInstance offers a construction-only path.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemTreasureCalibrationModel_Factory implements Factory<TemTreasureCalibrationModel> {
  /**
   * The providers stay unresolved until provideInstance calls get() on each of them during model
   * creation.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureCalibrationModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemTreasureCalibrationModel get() {
    // Each invocation yields a new model; this factory does no caching or scoping of its own.
    return provideInstance(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static TemTreasureCalibrationModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemTreasureCalibrationModel_Factory(
        managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Because the injector is not called, the returned model has neither Gson nor Application
   * assigned.
   */
  public static TemTreasureCalibrationModel newInstance(IRepositoryManager repositoryManager) {
    return new TemTreasureCalibrationModel(repositoryManager);
  }

  public static TemTreasureCalibrationModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Built first so the injector calls that follow have an object to receive Gson and
    // Application.
    TemTreasureCalibrationModel instance = new TemTreasureCalibrationModel(managerProvider.get());
    TemTreasureCalibrationModelInjector.injectGson(instance, gsonProvider.get());
    TemTreasureCalibrationModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
