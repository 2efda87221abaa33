/*
 * Creates NewsModel objects. The constructor receives the repository manager, after which
 * provideInstance sets the Gson and Application fields through NewsModelMembersInjector. get()
 * calls provideInstance, so each request builds a new model and draws one value from each
 * provider.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModelFactory implements Factory<NewsModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NewsModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the field-injection step, so the returned model gets only the repository manager from
   * this method.
   */
  public static NewsModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new NewsModel(appManager);
  }

  public static NewsModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    NewsModel instance = new NewsModel(repositoryManagerProvider.get());
    // Gson is injected before Application. Both assignments happen only after construction has
    // finished, so the constructor itself cannot depend on them.
    NewsModelMembersInjector.injectGson(instance, gsonProvider.get());
    NewsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
