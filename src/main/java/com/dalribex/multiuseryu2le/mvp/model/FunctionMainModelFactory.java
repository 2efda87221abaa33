/*
 * Produces FunctionMainModel objects for Dagger. Each one is constructed with the repository
 * manager, and its gson and application fields are then filled through
 * FunctionMainModelMembersInjector. The providers captured by the constructor are consulted on
 * each get(), and every call returns a newly built model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FunctionMainModelFactory implements Factory<FunctionMainModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FunctionMainModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FunctionMainModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static FunctionMainModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FunctionMainModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only constructor injection happens here. The gson and application fields stay unset until the
   * members injector is run on the result.
   */
  public static FunctionMainModel newInstance(IRepositoryManager appManager) {
    return new FunctionMainModel(appManager);
  }

  public static FunctionMainModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Both setters need the object, so construction comes first. Each provider yields one value
    // per call, Gson before Application.
    FunctionMainModel instance = new FunctionMainModel(appManagerProvider.get());
    FunctionMainModelMembersInjector.injectGson(instance, gsonProvider.get());
    FunctionMainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
