/*
 * Supplies VideoTokenContract.VideoTokenView to Dagger by reading the view kept in
 * EZVideoListModule. Every get() call returns that one stored object by way of provide and
 * proxyProvide.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.VideoTokenContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EZVideoListViewProviderFactory implements Factory<VideoTokenContract.VideoTokenView> {
  private final EZVideoListModule module;

  public EZVideoListViewProviderFactory(EZVideoListModule module) {
    this.module = module;
  }

  public static EZVideoListViewProviderFactory create(EZVideoListModule module) {
    return new EZVideoListViewProviderFactory(module);
  }

  public static VideoTokenContract.VideoTokenView provide(EZVideoListModule instance) {
    return proxyProvide(instance);
  }

  /**
   * Throws NullPointerException with the message below when the module was constructed with a null
   * view, because getView returns the field unchanged.
   */
  public static VideoTokenContract.VideoTokenView proxyProvide(EZVideoListModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoTokenContract.VideoTokenView get() {
    return provide(module);
  }
}
