/*
 * Supplies DeviceWorkParamsContract.View2 to Dagger from SetKBModule. The module's
 * providePresenter() result becomes the view binding after a null check, and get() goes through
 * provide and proxyProvide.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkParamsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetKBViewProviderFactory implements Factory<DeviceWorkParamsContract.View2> {
  private final SetKBModule module;

  public SetKBViewProviderFactory(SetKBModule module) {
    this.module = module;
  }

  public static SetKBViewProviderFactory create(SetKBModule module) {
    return new SetKBViewProviderFactory(module);
  }

  public static DeviceWorkParamsContract.View2 provide(SetKBModule instance) {
    return proxyProvide(instance);
  }

  /**
   * The value comes from providePresenter, not getView; a null result throws NullPointerException
   * with the message below.
   */
  public static DeviceWorkParamsContract.View2 proxyProvide(SetKBModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceWorkParamsContract.View2 get() {
    return provide(module);
  }
}
