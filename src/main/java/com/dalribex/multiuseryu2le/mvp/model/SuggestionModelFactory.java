/*
 * Builds SuggestionModel objects through Dagger's Factory interface. Each is constructed with the
 * repository manager, then gson and application are set via SuggestionModelMembersInjector. get()
 * reuses the providers given at construction, and since provideInstance always calls new, it never
 * hands back the same model twice.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SuggestionModelFactory implements Factory<SuggestionModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SuggestionModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SuggestionModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static SuggestionModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SuggestionModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the repository manager is supplied. gson and application remain unset until injectMembers
   * is run on the result.
   */
  public static SuggestionModel newInstance(IRepositoryManager appManager) {
    return new SuggestionModel(appManager);
  }

  public static SuggestionModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Setters need an existing object, so construction comes first. Gson is injected before
    // Application, one provider read each.
    SuggestionModel instance = new SuggestionModel(appManagerProvider.get());
    SuggestionModelMembersInjector.injectGson(instance, gsonProvider.get());
    SuggestionModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
