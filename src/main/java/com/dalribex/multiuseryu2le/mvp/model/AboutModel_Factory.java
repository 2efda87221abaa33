/*
 * Builds AboutModel objects for the dependency graph. get() delegates to provideInstance, which
 * constructs the model from the repository manager and then hands Gson and Application to
 * AboutModelInjector. create and newInstance offer static entry points that skip holding state.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModel_Factory implements Factory<AboutModel> {
  /**
   * The three providers are stored, not resolved, so nothing is fetched until get() runs. Each
   * later get() asks them again and may receive different instances.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutModel get() {
    // Every call produces a fresh AboutModel; this factory never caches the result.
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AboutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only runs the constructor, so AboutModelInjector is never called here and Gson and Application
   * stay unset until a caller supplies them.
   */
  public static AboutModel newInstance(IRepositoryManager repositoryManager) {
    return new AboutModel(repositoryManager);
  }

  public static AboutModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before the two injector calls, since each of them takes the finished
    // object as its first argument.
    AboutModel instance = new AboutModel(repositoryManagerProvider.get());
    AboutModelInjector.injectGson(instance, gsonProvider.get());
    AboutModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
