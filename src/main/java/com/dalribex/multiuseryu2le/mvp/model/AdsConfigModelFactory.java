/*
 * Creates a fresh AdsConfigModel on every get(). provideInstance builds it from the repository
 * manager and then fills its Gson and Application fields through AdsConfigModelMembersInjector,
 * drawing one value from each of the three providers.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsConfigModelFactory implements Factory<AdsConfigModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AdsConfigModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdsConfigModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AdsConfigModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AdsConfigModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from the repository manager alone. Unlike provideInstance, it does not inject
   * Gson or Application, so those fields keep whatever the model's constructor leaves in them.
   */
  public static AdsConfigModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new AdsConfigModel(appManager);
  }

  public static AdsConfigModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    AdsConfigModel instance = new AdsConfigModel(repositoryManagerProvider.get());
    // The constructor must run first because the injector writes into the finished instance. As a
    // result, the model's constructor sees neither field set.
    AdsConfigModelMembersInjector.injectGson(instance, gsonProvider.get());
    AdsConfigModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
