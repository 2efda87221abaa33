/*
 * Builds WirelessSwitchModel objects for Dagger. Each is constructed with the repository manager,
 * then mGson and mApplication are assigned through WirelessSwitchModelMembersInjector. get()
 * passes the providers kept since construction to provideInstance, which reads each once and
 * always creates a new model.
 */
package com.dalribex.multiuseryu2le.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WirelessSwitchModelFactory implements Factory<WirelessSwitchModel> {
  /**
   * Read on each get() to obtain the manager handed to the model's constructor.
   */
  private final Provider<IRepositoryManager> appManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WirelessSwitchModelFactory(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WirelessSwitchModel get() {
    return provideInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static WirelessSwitchModelFactory create(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WirelessSwitchModelFactory(appManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Supplies only the repository manager. mGson and mApplication stay unassigned until
   * injectMembers runs on the result.
   */
  public static WirelessSwitchModel newInstance(IRepositoryManager appManager) {
    return new WirelessSwitchModel(appManager);
  }

  public static WirelessSwitchModel provideInstance(
      Provider<IRepositoryManager> appManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction comes before field injection because the setters need the object. Gson is
    // written first, then Application.
    WirelessSwitchModel instance = new WirelessSwitchModel(appManagerProvider.get());
    WirelessSwitchModelMembersInjector.injectGson(instance, gsonProvider.get());
    WirelessSwitchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
