/*
 * Creates JuniorTemTreasureManagerModel instances in two steps: construct with the repository
 * manager, then set the gson and application fields through the static methods of
 * JuniorTemTreasureManagerModelMembersInjector. get() runs this through provideInstance, so each
 * call returns a new model and reads each of the three providers once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JuniorTemTreasureManagerModelFactory implements Factory<JuniorTemTreasureManagerModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public JuniorTemTreasureManagerModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JuniorTemTreasureManagerModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static JuniorTemTreasureManagerModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new JuniorTemTreasureManagerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor step runs here. The gson and application fields are not assigned, so this
   * result differs from what get() returns.
   */
  public static JuniorTemTreasureManagerModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new JuniorTemTreasureManagerModel(appManager);
  }

  public static JuniorTemTreasureManagerModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    JuniorTemTreasureManagerModel instance =
        new JuniorTemTreasureManagerModel(repositoryManagerProvider.get());
    // This model's fields are named gson and application, not the m-prefixed names other models
    // here use. The injector's static methods handle that difference, so this factory does not
    // depend on the field names.
    JuniorTemTreasureManagerModelMembersInjector.injectGson(instance, gsonProvider.get());
    JuniorTemTreasureManagerModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
