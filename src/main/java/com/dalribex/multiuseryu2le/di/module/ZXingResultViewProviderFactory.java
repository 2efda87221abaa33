/*
 * Supplies ZXingResultContract.View2 to Dagger from ZXingResultModule. The module's
 * providePresenter() result becomes the view binding after a null check, and get() routes through
 * provide and proxyProvide without caching anything.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ZXingResultContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZXingResultViewProviderFactory implements Factory<ZXingResultContract.View2> {
  private final ZXingResultModule module;

  public ZXingResultViewProviderFactory(ZXingResultModule module) {
    this.module = module;
  }

  public static ZXingResultViewProviderFactory create(ZXingResultModule module) {
    return new ZXingResultViewProviderFactory(module);
  }

  public static ZXingResultContract.View2 provide(ZXingResultModule instance) {
    return proxyProvide(instance);
  }

  /**
   * The value comes from providePresenter, not from a getView method; a null result throws
   * NullPointerException with the message below.
   */
  public static ZXingResultContract.View2 proxyProvide(ZXingResultModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZXingResultContract.View2 get() {
    return provide(module);
  }
}
