/*
 * Builds BaseStationModel objects for Dagger. get() delegates to provideInstance, which first
 * constructs the model with the repository manager and then sets its Gson and Application fields
 * through the static helpers of BaseStationModelMembersInjector. The three providers are held
 * unchanged and are asked again on every get(), so each call yields a new model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BaseStationModelFactory implements Factory<BaseStationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BaseStationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new model on every call, because no instance is cached here.
   */
  @Override
  public BaseStationModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static BaseStationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BaseStationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until a members injector sets
   * them.
   */
  public static BaseStationModel newInstance(IRepositoryManager appManager) {
    return new BaseStationModel(appManager);
  }

  public static BaseStationModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BaseStationModel instance = new BaseStationModel(repositoryManagerProvider.get());
    // Field injection has to come after construction, because these helpers write into an instance
    // that already exists.
    BaseStationModelMembersInjector.injectGson(instance, gsonProvider.get());
    BaseStationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
