/*
 * Creates WirelessSwitchAddTimingModel objects through Dagger's Factory interface. The repository
 * manager is passed to the constructor, then WirelessSwitchAddTimingModelMembersInjector's static
 * setters write Gson and Application into mGson and mApplication. The three providers are held
 * from construction and read again on each get(), and every call returns a newly built model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WirelessSwitchAddTimingModelFactory
    implements Factory<WirelessSwitchAddTimingModel> {
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchAddTimingModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WirelessSwitchAddTimingModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static WirelessSwitchAddTimingModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WirelessSwitchAddTimingModelFactory(
        appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor injection only. The returned model's mGson and mApplication are not set here and
   * need the members injector afterwards.
   */
  public static WirelessSwitchAddTimingModel newInstance(IRepositoryManager appManager) {
    return new WirelessSwitchAddTimingModel(appManager);
  }

  public static WirelessSwitchAddTimingModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before its fields can be assigned, so construction precedes both
    // setters, with Gson injected ahead of Application.
    WirelessSwitchAddTimingModel instance = new WirelessSwitchAddTimingModel(appManagerProvider.get());
    WirelessSwitchAddTimingModelMembersInjector.injectGson(instance, gsonProvider.get());
    WirelessSwitchAddTimingModelMembersInjector.injectApplication(
        instance, applicationProvider.get());
    return instance;
  }
}
