/*
 * Supplies CastMiaoFishContract.View2 to Dagger by returning the view held in
 * LogCastMiaoFishModule. Each get() goes through provide and proxyProvide and yields that same
 * stored object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CastMiaoFishContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogCastMiaoFishViewProviderFactory implements Factory<CastMiaoFishContract.View2> {
  private final LogCastMiaoFishModule module;

  public LogCastMiaoFishViewProviderFactory(LogCastMiaoFishModule module) {
    this.module = module;
  }

  public static LogCastMiaoFishViewProviderFactory create(LogCastMiaoFishModule module) {
    return new LogCastMiaoFishViewProviderFactory(module);
  }

  public static CastMiaoFishContract.View2 provide(LogCastMiaoFishModule instance) {
    return proxyProvide(instance);
  }

  /**
   * getView returns the module's field unchanged, so this throws NullPointerException only if that
   * module was created with a null view.
   */
  public static CastMiaoFishContract.View2 proxyProvide(LogCastMiaoFishModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CastMiaoFishContract.View2 get() {
    return provide(module);
  }
}
