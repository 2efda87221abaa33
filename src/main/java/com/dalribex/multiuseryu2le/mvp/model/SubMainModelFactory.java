/*
 * Builds SubMainModel objects for Dagger. The constructor receives the repository manager, and
 * then SubMainModelMembersInjector's static methods assign the Gson and Application fields. get()
 * uses provideInstance, while newInstance only constructs the model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubMainModelFactory implements Factory<SubMainModel> {
  /**
   * The only provider consumed by the constructor; the Gson and Application providers serve the
   * later field writes.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubMainModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A fresh model is built on each call, with one read from every provider.
   */
  @Override
  public SubMainModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static SubMainModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SubMainModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * The returned model lacks the injected Gson and Application until a caller sets them.
   */
  public static SubMainModel newInstance(IRepositoryManager repositoryManager) {
    return new SubMainModel(repositoryManager);
  }

  public static SubMainModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Fields are written after the constructor finishes, so the constructor cannot depend on them.
    SubMainModel instance = new SubMainModel(repositoryManager.get());
    SubMainModelMembersInjector.injectGson(instance, gsonProvider.get());
    SubMainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
