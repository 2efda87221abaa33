/*
 * Creates TemTreasureManagerModel objects: the repository manager is passed to the constructor,
 * after which TemTreasureManagerModelInjector's static setters assign Gson and Application on the
 * new object. get() takes this full route through provideInstance; newInstance performs only the
 * construction.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TemTreasureManagerModelFactory implements dagger.internal.Factory<TemTreasureManagerModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TemTreasureManagerModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call produces a fresh TemTreasureManagerModel, and each provider is asked once.
   */
  @Override
  public TemTreasureManagerModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static TemTreasureManagerModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction comes first, since the setters need an existing object to write to.
    TemTreasureManagerModel instance = new TemTreasureManagerModel(managerProvider.get());
    TemTreasureManagerModelInjector.injectGson(instance, gsonProvider.get());
    TemTreasureManagerModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public static TemTreasureManagerModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TemTreasureManagerModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * This method does not assign Gson or Application to the returned model.
   */
  public static TemTreasureManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new TemTreasureManagerModel(repositoryManager);
  }
}
