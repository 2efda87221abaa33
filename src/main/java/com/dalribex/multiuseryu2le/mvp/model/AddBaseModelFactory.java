/*
 * Builds AddBaseModel objects in two steps: the constructor receives the repository manager, then
 * AddBaseModelInjector's static setters write Gson and Application into fields. get() and
 * provideInstance share this path, while newInstance performs only the constructor step.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddBaseModelFactory implements dagger.internal.Factory<AddBaseModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddBaseModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call constructs a new AddBaseModel; nothing is cached here.
   */
  @Override
  public AddBaseModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddBaseModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Field injection needs the object to exist, so construction comes first.
    AddBaseModel instance = new AddBaseModel(managerProvider.get());
    AddBaseModelInjector.injectGson(instance, gsonProvider.get());
    AddBaseModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; no value is requested until get() runs.
   */
  public static AddBaseModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddBaseModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No Gson or Application is passed in or assigned here.
   */
  public static AddBaseModel newInstance(IRepositoryManager repositoryManager) {
    return new AddBaseModel(repositoryManager);
  }
}
