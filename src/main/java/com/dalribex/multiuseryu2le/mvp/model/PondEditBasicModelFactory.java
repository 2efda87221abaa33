/*
 * Creates PondEditBasicModel objects for Dagger. Each is built first through the constructor with
 * the repository manager, then gson and application are assigned via
 * PondEditBasicModelMembersInjector. All three providers are captured once at construction and
 * read on each get(), which always builds a new model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PondEditBasicModelFactory implements Factory<PondEditBasicModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PondEditBasicModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PondEditBasicModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static PondEditBasicModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PondEditBasicModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only path: the result has neither gson nor application assigned. The caller must
   * apply the members injector.
   */
  public static PondEditBasicModel newInstance(IRepositoryManager appManager) {
    return new PondEditBasicModel(appManager);
  }

  public static PondEditBasicModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction precedes field injection because the setters write into this object. Gson goes
    // in before Application, each from one provider read.
    PondEditBasicModel instance = new PondEditBasicModel(appManagerProvider.get());
    PondEditBasicModelMembersInjector.injectGson(instance, gsonProvider.get());
    PondEditBasicModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
