/*
 * Supplies AlarmRuleConfigModel instances via Dagger's Factory interface. It combines constructor
 * injection of the repository manager with field injection of Gson and Application through
 * AlarmRuleConfigModelMembersInjector. get() delegates to provideInstance with the providers
 * stored at construction, so every call builds and returns a separate model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlarmRuleConfigModelFactory implements Factory<AlarmRuleConfigModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AlarmRuleConfigModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmRuleConfigModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static AlarmRuleConfigModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmRuleConfigModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model from the repository manager alone. mGson and mApplication are not
   * assigned here and need a separate injectMembers call.
   */
  public static AlarmRuleConfigModel newInstance(IRepositoryManager appManager) {
    return new AlarmRuleConfigModel(appManager);
  }

  public static AlarmRuleConfigModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Field injection can only follow construction, which is why the injector's static setters are
    // called after new, Gson before Application.
    AlarmRuleConfigModel instance = new AlarmRuleConfigModel(appManagerProvider.get());
    AlarmRuleConfigModelMembersInjector.injectGson(instance, gsonProvider.get());
    AlarmRuleConfigModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
