/*
 * Supplies ChartDataExportContract.View2 to Dagger from a ChartItemModule. The value returned by
 * providePresenter() becomes the view binding after a null check, and get() goes through provide
 * and proxyProvide without caching anything.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartDataExportContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseViewProviderFactory implements Factory<ChartDataExportContract.View2> {
  private final ChartItemModule module;

  public BaseViewProviderFactory(ChartItemModule module) {
    this.module = module;
  }

  public static BaseViewProviderFactory create(ChartItemModule module) {
    return new BaseViewProviderFactory(module);
  }

  public static ChartDataExportContract.View2 provide(ChartItemModule instance) {
    return proxyProvide(instance);
  }

  /**
   * The value comes from providePresenter, not from a getView method; a null result throws
   * NullPointerException with the message below.
   */
  public static ChartDataExportContract.View2 proxyProvide(ChartItemModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChartDataExportContract.View2 get() {
    return provide(module);
  }
}
