/*
 * Produces JuniorTemTreasureModel objects for dependency injection. provideInstance constructs the
 * model with the repository manager and then injects Gson and Application through
 * JuniorTemTreasureModelMembersInjector. get() just calls provideInstance, so nothing is cached
 * and every call yields a distinct instance.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuniorTemTreasureModelFactory implements Factory<JuniorTemTreasureModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorTemTreasureModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JuniorTemTreasureModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static JuniorTemTreasureModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new JuniorTemTreasureModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only creation: Gson and Application are not set. Callers using this must inject
   * those fields themselves if the model needs them.
   */
  public static JuniorTemTreasureModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new JuniorTemTreasureModel(appManager);
  }

  public static JuniorTemTreasureModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    JuniorTemTreasureModel instance = new JuniorTemTreasureModel(repositoryManagerProvider.get());
    // Runs after the constructor, so any use of Gson or Application inside the
    // JuniorTemTreasureModel constructor would find them unset.
    JuniorTemTreasureModelMembersInjector.injectGson(instance, gsonProvider.get());
    JuniorTemTreasureModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
