/*
 * Builds AlarmRuleConfigAddModel objects through Dagger's Factory interface. The repository
 * manager goes into the model's constructor, and Gson and Application are then written into its
 * fields by the static helpers of AlarmRuleConfigAddModelMembersInjector. The three providers are
 * kept from construction and read again on every get(). Each call creates a new model, so no
 * instance is shared between callers of this factory.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlarmRuleConfigAddModelFactory implements Factory<AlarmRuleConfigAddModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmRuleConfigAddModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmRuleConfigAddModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static AlarmRuleConfigAddModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmRuleConfigAddModelFactory(
        appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes only the repository manager. Unlike provideInstance, it sets neither mGson nor
   * mApplication, so the caller must inject those itself.
   */
  public static AlarmRuleConfigAddModel newInstance(IRepositoryManager appManager) {
    return new AlarmRuleConfigAddModel(appManager);
  }

  public static AlarmRuleConfigAddModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The constructor runs first so the object exists before its fields are written. Gson is then
    // set before Application, and each provider is read once.
    AlarmRuleConfigAddModel instance = new AlarmRuleConfigAddModel(appManagerProvider.get());
    AlarmRuleConfigAddModelMembersInjector.injectGson(instance, gsonProvider.get());
    AlarmRuleConfigAddModelMembersInjector.injectApplication(
        instance, applicationProvider.get());
    return instance;
  }
}
