/*
 * Creates LoginModel objects by passing the repository manager, Gson and Application all to the
 * constructor, so no separate field-injection step follows. get() routes through provideInstance,
 * which fetches one value from each provider, while newInstance takes the three values directly.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class LoginModelFactory implements dagger.internal.Factory<LoginModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new LoginModel is built on every call; nothing is cached.
   */
  @Override
  public LoginModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static LoginModel provideInstance(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Provider values are fetched in argument order: manager, Gson, Application.
    return new LoginModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Keeps the providers, and none is queried until get().
   */
  public static LoginModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static LoginModel newInstance(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new LoginModel(repositoryManager, gson, application);
  }
}
