/*
 * Produces PondEditBreedModel instances by constructor injection of the repository manager,
 * followed by field injection of Gson and Application through PondEditBreedModelMembersInjector.
 * The factory keeps its three providers and consults them on every get(), so each call returns a
 * separately built model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PondEditBreedModelFactory implements Factory<PondEditBreedModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondEditBreedModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PondEditBreedModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static PondEditBreedModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondEditBreedModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Hands over only the repository manager. gson and application stay unassigned here and must
   * come from the members injector.
   */
  public static PondEditBreedModel newInstance(IRepositoryManager appManager) {
    return new PondEditBreedModel(appManager);
  }

  public static PondEditBreedModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The object has to exist before its fields are written, hence new first. Gson precedes
    // Application, and each provider is read once per call.
    PondEditBreedModel instance = new PondEditBreedModel(appManagerProvider.get());
    PondEditBreedModelMembersInjector.injectGson(instance, gsonProvider.get());
    PondEditBreedModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
