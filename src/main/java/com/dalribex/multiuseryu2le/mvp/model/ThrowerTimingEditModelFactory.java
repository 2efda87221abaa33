/*
 * Produces ThrowerTimingEditModel objects. The repository manager is passed to the constructor,
 * then provideInstance sets Gson and Application through ThrowerTimingEditModelMembersInjector.
 * get() delegates to provideInstance and keeps no instance, so every call returns a new model
 * built from one value per provider.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowerTimingEditModelFactory implements Factory<ThrowerTimingEditModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThrowerTimingEditModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThrowerTimingEditModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ThrowerTimingEditModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThrowerTimingEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model from the repository manager alone. This method does not inject Gson or
   * Application.
   */
  public static ThrowerTimingEditModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new ThrowerTimingEditModel(appManager);
  }

  public static ThrowerTimingEditModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    ThrowerTimingEditModel instance = new ThrowerTimingEditModel(repositoryManagerProvider.get());
    // These calls need the finished instance, so they come after the constructor. The
    // ThrowerTimingEditModel constructor therefore runs before either field is set.
    ThrowerTimingEditModelMembersInjector.injectGson(instance, gsonProvider.get());
    ThrowerTimingEditModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
