/*
 * Builds PasswordContract2.Model by fetching a DeviceTimeSyncModel from its provider and passing
 * it through DeviceTimeSyncModule.bindDeviceTimeSync, which returns that same object. get
 * delegates to provideInstance, which delegates to proxyProvide. Nothing is cached here, so each
 * get issues a new provider request.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract2;
import com.dalribex.multiuseryu2le.mvp.model.DeviceTimeSyncModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceTimeSyncPresenterFactory implements Factory<PasswordContract2.Model> {
  private final DeviceTimeSyncModule module;

  private final Provider<DeviceTimeSyncModel> modelProvider;

  public DeviceTimeSyncPresenterFactory(
      DeviceTimeSyncModule module, Provider<DeviceTimeSyncModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordContract2.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DeviceTimeSyncPresenterFactory create(
      DeviceTimeSyncModule module, Provider<DeviceTimeSyncModel> modelProvider) {
    return new DeviceTimeSyncPresenterFactory(module, modelProvider);
  }

  public static PasswordContract2.Model provideInstance(
      DeviceTimeSyncModule module, Provider<DeviceTimeSyncModel> modelProvider) {
    // The model is fetched before the module call, so a failure inside the provider surfaces
    // before bindDeviceTimeSync runs.
    return proxyProvide(module, modelProvider.get());
  }

  public static PasswordContract2.Model proxyProvide(
      DeviceTimeSyncModule instance, DeviceTimeSyncModel deviceTimeSyncM) {
    return Preconditions.checkNotNull(
        instance.bindDeviceTimeSync(deviceTimeSyncM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
