/*
 * Produces RegisterModel objects by handing the repository manager, Gson and Application straight
 * to the constructor, which leaves no fields to set afterwards. get() calls provideInstance, which
 * resolves each provider once; newInstance skips the providers and takes the three values as
 * arguments.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class RegisterModelFactory implements dagger.internal.Factory<RegisterModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new RegisterModel per call, with no caching.
   */
  @Override
  public RegisterModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are resolved in the order manager, Gson, Application, matching the
    // constructor's parameters.
    return new RegisterModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static RegisterModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static RegisterModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new RegisterModel(repositoryManager, gson, application);
  }
}
