/*
 * Produces IntegralConvertRecordModel objects by constructor-building them from the repository
 * manager and then passing Gson and Application through IntegralConvertRecordModelInjector. get()
 * forwards the stored providers to the static provideInstance, so instance and static callers
 * follow one path. newInstance covers callers that hold a plain repository manager.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralConvertRecordModel_Factory implements Factory<IntegralConvertRecordModel> {
  /**
   * These providers are resolved lazily: nothing is requested from them in the constructor, only
   * inside provideInstance.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IntegralConvertRecordModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegralConvertRecordModel get() {
    // Builds a brand-new model on each call; reuse, if any, has to happen outside this factory.
    return provideInstance(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static IntegralConvertRecordModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IntegralConvertRecordModel_Factory(
        managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips both injector calls, leaving Gson and Application unassigned on the returned model.
   */
  public static IntegralConvertRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new IntegralConvertRecordModel(repositoryManager);
  }

  public static IntegralConvertRecordModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction comes first because the injector needs a live instance to assign into.
    IntegralConvertRecordModel instance = new IntegralConvertRecordModel(managerProvider.get());
    IntegralConvertRecordModelInjector.injectGson(instance, gsonProvider.get());
    IntegralConvertRecordModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
