/*
 * Supplies VideoTokenContract.VideoTokenModel to Dagger for the video list screen. It takes an
 * EZVideoListModel from the injected provider, passes it through EZVideoListModule.bindModel, and
 * null-checks what comes back. get() delegates through provide to proxyProvide, and nothing is
 * cached at any step.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.VideoTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.EZVideoListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EZVideoListModelProviderFactory implements Factory<VideoTokenContract.VideoTokenModel> {
  private final EZVideoListModule module;

  private final Provider<EZVideoListModel> modelProvider;

  public EZVideoListModelProviderFactory(EZVideoListModule module,
      Provider<EZVideoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static EZVideoListModelProviderFactory create(EZVideoListModule module,
      Provider<EZVideoListModel> modelProvider) {
    return new EZVideoListModelProviderFactory(module, modelProvider);
  }

  public static VideoTokenContract.VideoTokenModel provide(EZVideoListModule instance,
      Provider<EZVideoListModel> modelProvider) {
    // Each call asks modelProvider for a value, so whether instances are shared depends on that
    // provider, not on this factory.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * bindModel returns its argument, so this fails with NullPointerException only when the provider
   * itself yields null.
   */
  public static VideoTokenContract.VideoTokenModel proxyProvide(EZVideoListModule instance,
      EZVideoListModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoTokenContract.VideoTokenModel get() {
    return provide(module, modelProvider);
  }
}
