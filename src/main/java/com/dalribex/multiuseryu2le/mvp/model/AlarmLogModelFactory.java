/*
 * Builds AlarmLogModel objects for Dagger. The constructor takes the repository manager, and then
 * AlarmLogModelMembersInjector's static methods fill in the Gson and Application fields. get() and
 * provideInstance share one path, while newInstance performs only the construction step.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmLogModelFactory implements Factory<AlarmLogModel> {
  /**
   * The only provider used for the constructor; the other two serve field injection.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmLogModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a fresh model on every call by delegating to provideInstance with the providers stored
   * at construction.
   */
  @Override
  public AlarmLogModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static AlarmLogModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AlarmLogModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields have not been set by this method.
   */
  public static AlarmLogModel newInstance(IRepositoryManager repositoryManager) {
    return new AlarmLogModel(repositoryManager);
  }

  public static AlarmLogModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Injection runs only after construction, so the injected values are unavailable inside the
    // AlarmLogModel constructor.
    AlarmLogModel instance = new AlarmLogModel(repositoryManager.get());
    AlarmLogModelMembersInjector.injectGson(instance, gsonProvider.get());
    AlarmLogModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
