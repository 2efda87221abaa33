/*
 * Creates LogWaterModel objects for the dependency graph. The model is constructed with the
 * repository manager, after which LogWaterModelInjector receives Gson and Application. get(),
 * create and provideInstance all lead to that one construction path.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogWaterModel_Factory implements Factory<LogWaterModel> {
  /**
   * Values are taken from these providers at each get(), not when the factory is built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LogWaterModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogWaterModel get() {
    // A new LogWaterModel results from every call.
    return provideInstance(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static LogWaterModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LogWaterModel_Factory(
        managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs, so the injector-set Gson and Application are absent on this result.
   */
  public static LogWaterModel newInstance(IRepositoryManager repositoryManager) {
    return new LogWaterModel(repositoryManager);
  }

  public static LogWaterModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Order matters: the injector calls need the object this line creates.
    LogWaterModel instance = new LogWaterModel(managerProvider.get());
    LogWaterModelInjector.injectGson(instance, gsonProvider.get());
    LogWaterModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
