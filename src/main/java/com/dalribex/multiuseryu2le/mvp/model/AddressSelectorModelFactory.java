/*
 * Builds AddressSelectorModel objects. get() delegates to provideInstance, which passes the
 * repository manager to the constructor and then sets the Gson and Application fields through the
 * static methods of AddressSelectorModelMembersInjector. Each get() call creates a new model and
 * reads each provider once.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressSelectorModelFactory implements Factory<AddressSelectorModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddressSelectorModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressSelectorModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AddressSelectorModelFactory create(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressSelectorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes only the repository manager, so this method does not set mGson or mApplication on the
   * returned model. Callers who need them must inject them afterwards.
   */
  public static AddressSelectorModel newInstance(com.jess.arms.integration.IRepositoryManager appManager) {
    return new AddressSelectorModel(appManager);
  }

  public static AddressSelectorModel provideInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    AddressSelectorModel instance = new AddressSelectorModel(repositoryManagerProvider.get());
    // Field injection runs only after the constructor returns. Code inside the
    // AddressSelectorModel constructor therefore cannot rely on these two fields.
    AddressSelectorModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddressSelectorModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
