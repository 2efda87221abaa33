/*
 * Supplies PondManagerContract.PondManagerContractView to Dagger from PondManagerModule. The
 * module's providePresenter() result becomes the view binding once it passes a null check, and
 * get() goes through provide and proxyProvide without caching anything.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondManagerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PondManagerViewProviderFactory implements Factory<PondManagerContract.PondManagerContractView> {
  private final PondManagerModule module;

  public PondManagerViewProviderFactory(PondManagerModule module) {
    this.module = module;
  }

  public static PondManagerViewProviderFactory create(PondManagerModule module) {
    return new PondManagerViewProviderFactory(module);
  }

  public static PondManagerContract.PondManagerContractView provide(PondManagerModule instance) {
    return proxyProvide(instance);
  }

  /**
   * The value comes from providePresenter, not from a getView method; a null result throws
   * NullPointerException with the message below.
   */
  public static PondManagerContract.PondManagerContractView proxyProvide(PondManagerModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PondManagerContract.PondManagerContractView get() {
    return provide(module);
  }
}
