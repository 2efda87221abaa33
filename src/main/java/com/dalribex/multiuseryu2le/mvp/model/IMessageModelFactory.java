/*
 * Dagger factory for IMessageModel. get() passes the stored providers to provideInstance, which
 * builds the model with the repository manager and then fills gson and application through
 * IMessageModelMembersInjector's static setters. newInstance offers the constructor step alone.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new IMessageModel per get() call. The factory holds only its three providers.
 */
public final class IMessageModelFactory implements Factory<IMessageModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IMessageModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IMessageModel get() {
    // A new IMessageModel is constructed on every call, and all three providers are queried again
    // each time.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static IMessageModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new IMessageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor and leaves gson and application unset. Code that uses this must
   * inject them itself, for example through IMessageModelMembersInjector.
   */
  public static IMessageModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new IMessageModel(appManager);
  }

  public static IMessageModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor runs first and the fields are set second, so the IMessageModel constructor sees
    // gson and application still unassigned.
    IMessageModel instance = new IMessageModel(repositoryManagerProvider.get());
    // Gson is fetched and set before the application provider is queried. If the gson provider
    // throws, the application is never fetched.
    IMessageModelMembersInjector.injectGson(instance, gsonProvider.get());
    IMessageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
