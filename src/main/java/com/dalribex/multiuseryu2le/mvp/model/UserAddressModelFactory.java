/*
 * Builds UserAddressModel objects for Dagger. The constructor receives the repository manager, and
 * then UserAddressModelMembersInjector's static methods assign mGson and mApplication. get()
 * delegates to provideInstance so both paths match, while newInstance skips the field step.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddressModelFactory implements Factory<UserAddressModel> {
  /**
   * Supplies the constructor argument; the Gson and Application providers are used only for the
   * field writes that follow.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserAddressModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call constructs a new model, with one read from every provider.
   */
  @Override
  public UserAddressModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static UserAddressModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UserAddressModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are still unset by this method.
   */
  public static UserAddressModel newInstance(IRepositoryManager repositoryManager) {
    return new UserAddressModel(repositoryManager);
  }

  public static UserAddressModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The fields are set only after the constructor returns, so the constructor cannot rely on
    // them.
    UserAddressModel instance = new UserAddressModel(repositoryManager.get());
    UserAddressModelMembersInjector.injectGson(instance, gsonProvider.get());
    UserAddressModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
