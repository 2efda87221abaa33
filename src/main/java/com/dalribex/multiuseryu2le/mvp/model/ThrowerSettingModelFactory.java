/*
 * Creates ThrowerSettingModel instances. provideInstance passes the repository manager to the
 * constructor, then fills mGson and mApplication through the static methods of
 * ThrowerSettingModelMembersInjector. get() simply calls provideInstance, so each call makes a new
 * model and queries each provider once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowerSettingModelFactory implements Factory<ThrowerSettingModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerSettingModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThrowerSettingModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ThrowerSettingModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThrowerSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only: the result has the repository manager, but neither Gson nor Application is
   * assigned here.
   */
  public static ThrowerSettingModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new ThrowerSettingModel(appManager);
  }

  public static ThrowerSettingModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    ThrowerSettingModel instance = new ThrowerSettingModel(repositoryManagerProvider.get());
    // The order within provideInstance is constructor, then Gson, then Application. If a provider
    // throws here, the partly filled instance is never returned and the exception propagates to
    // the caller of get().
    ThrowerSettingModelMembersInjector.injectGson(instance, gsonProvider.get());
    ThrowerSettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
