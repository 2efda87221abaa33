/*
 * Yields PasswordContract.Model by getting a HostInfoModel from the injected provider and running
 * it through HostInfoModule.bindHostInfo, which returns it unchanged. The public static create and
 * provideInstance methods let callers build the factory, or resolve a value, without already
 * holding an instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract;
import com.dalribex.multiuseryu2le.mvp.model.HostInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostInfoPresenterFactory implements Factory<PasswordContract.Model> {
  private final HostInfoModule module;

  private final Provider<HostInfoModel> modelProvider;

  public HostInfoPresenterFactory(
      HostInfoModule module, Provider<HostInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HostInfoPresenterFactory create(
      HostInfoModule module, Provider<HostInfoModel> modelProvider) {
    return new HostInfoPresenterFactory(module, modelProvider);
  }

  public static PasswordContract.Model provideInstance(
      HostInfoModule module, Provider<HostInfoModel> modelProvider) {
    // Each call asks modelProvider for the model anew.
    return proxyProvide(module, modelProvider.get());
  }

  public static PasswordContract.Model proxyProvide(
      HostInfoModule instance, HostInfoModel hostInfoM) {
    // Rejects a null from bindHostInfo with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.bindHostInfo(hostInfoM),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
