/*
 * Builds SetKBModel objects for Dagger. The constructor takes the repository manager, and then
 * SetKBModelMembersInjector's static methods assign Gson and Application. get() routes through
 * provideInstance, while newInstance performs construction without injection.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetKBModelFactory implements Factory<SetKBModel> {
  /**
   * Feeds the constructor; the other providers are used only afterwards to set fields.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetKBModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new model each call, reading every provider once.
   */
  @Override
  public SetKBModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static SetKBModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SetKBModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * The result has no Gson or Application set by this method.
   */
  public static SetKBModel newInstance(IRepositoryManager repositoryManager) {
    return new SetKBModel(repositoryManager);
  }

  public static SetKBModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Construction precedes field injection, so the SetKBModel constructor cannot use these
    // fields.
    SetKBModel instance = new SetKBModel(repositoryManager.get());
    SetKBModelMembersInjector.injectGson(instance, gsonProvider.get());
    SetKBModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
