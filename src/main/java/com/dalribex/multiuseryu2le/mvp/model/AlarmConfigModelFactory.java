/*
 * Builds AlarmConfigModel objects for Dagger in two stages. The constructor receives the
 * repository manager, and then the Gson and Application values are written into fields through the
 * static methods of AlarmConfigModelMembersInjector. get() hands its stored providers to
 * provideInstance, so the two entry points assemble the model the same way.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmConfigModelFactory implements Factory<AlarmConfigModel> {
  /**
   * Feeds the only constructor argument; the Gson and Application providers are used only for the
   * field-injection step.
   */
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmConfigModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManager = repositoryManager;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new model and calls get() once on every provider; this factory keeps no
   * instance between calls.
   */
  @Override
  public AlarmConfigModel get() {
    return provideInstance(repositoryManager, gsonProvider, applicationProvider);
  }

  public static AlarmConfigModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AlarmConfigModelFactory(repositoryManager, gsonProvider, applicationProvider);
  }

  /**
   * Passes only the repository manager to the constructor and leaves the Gson and Application
   * fields for the caller to inject.
   */
  public static AlarmConfigModel newInstance(IRepositoryManager repositoryManager) {
    return new AlarmConfigModel(repositoryManager);
  }

  public static AlarmConfigModel provideInstance(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The fields are assigned only after the constructor returns, so the constructor cannot rely
    // on the injected Gson or Application.
    AlarmConfigModel instance = new AlarmConfigModel(repositoryManager.get());
    AlarmConfigModelMembersInjector.injectGson(instance, gsonProvider.get());
    AlarmConfigModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
