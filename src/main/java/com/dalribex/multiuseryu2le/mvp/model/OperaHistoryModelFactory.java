/*
 * Dagger factory for OperaHistoryModel. get() delegates to provideInstance, which constructs the
 * model with the repository manager. It then sets gson and application through
 * OperaHistoryModelMembersInjector's static setters, which are plain field writes. newInstance
 * offers the constructor step only.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new OperaHistoryModel per get() call. The factory holds only its three providers.
 */
public final class OperaHistoryModelFactory implements Factory<OperaHistoryModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OperaHistoryModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OperaHistoryModel get() {
    // The stored providers are passed, not their values, so every call queries them again and
    // builds a new model.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static OperaHistoryModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OperaHistoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Leaves gson and application null. Code using this must assign them afterwards, for example
   * with OperaHistoryModelMembersInjector.injectGson and injectApplication.
   */
  public static OperaHistoryModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new OperaHistoryModel(appManager);
  }

  public static OperaHistoryModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor runs first and the fields are set second, so the OperaHistoryModel constructor sees
    // gson and application still unassigned.
    OperaHistoryModel instance = new OperaHistoryModel(repositoryManagerProvider.get());
    // Gson is fetched and assigned before the application provider is queried. A null from either
    // provider is stored as is, since the setters do not check.
    OperaHistoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    OperaHistoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
