/*
 * Builds ItemSeletorModel objects: the repository manager goes to the constructor, then
 * ItemSeletorModelInjector's static setters assign Gson and Application to the fields of the new
 * object. get() follows this whole path via provideInstance, whereas newInstance stops after the
 * constructor.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ItemSeletorModelFactory implements dagger.internal.Factory<ItemSeletorModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ItemSeletorModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new ItemSeletorModel on each call, asking each provider once.
   */
  @Override
  public ItemSeletorModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ItemSeletorModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The setters operate on an existing object, so it is created first.
    ItemSeletorModel instance = new ItemSeletorModel(managerProvider.get());
    ItemSeletorModelInjector.injectGson(instance, gsonProvider.get());
    ItemSeletorModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Holds on to the providers; none of them is queried here.
   */
  public static ItemSeletorModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ItemSeletorModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * This method does not supply Gson or Application to the returned model.
   */
  public static ItemSeletorModel newInstance(IRepositoryManager repositoryManager) {
    return new ItemSeletorModel(repositoryManager);
  }
}
