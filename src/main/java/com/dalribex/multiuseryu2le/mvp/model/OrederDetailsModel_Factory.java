/*
 * Dagger factory for OrederDetailsModel. get() hands the stored providers to provideInstance,
 * which queries all three again on every call and returns a new model. newInstance runs only the
 * constructor, so it is the variant that leaves gson and application unset.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new OrederDetailsModel per get() call: the repository goes to the constructor, gson and
 * application are written into its fields afterwards.
 */
public final class OrederDetailsModel_Factory implements Factory<OrederDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrederDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrederDetailsModel get() {
    // Passing the providers rather than their values means nothing is cached between calls.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static OrederDetailsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrederDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The returned model has gson and application unset. Only provideInstance fills them.
   */
  public static OrederDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new OrederDetailsModel(repositoryManager);
  }

  public static OrederDetailsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Gson and application are still unset inside the OrederDetailsModel constructor, since they
    // are written only after it returns.
    OrederDetailsModel instance = new OrederDetailsModel(repositoryManagerProvider.get());
    // Gson is fetched and set before the application provider is queried. If the gson provider
    // throws, the application is never requested.
    OrederDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrederDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
