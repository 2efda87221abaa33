/*
 * Supplies UpdateContract.Model to Dagger by taking an AboutModel from the injected provider and
 * passing it through AboutModule.bindModel. get() calls provide, provide calls proxyProvide, and
 * proxyProvide null-checks the module's result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UpdateContract;
import com.dalribex.multiuseryu2le.mvp.model.AboutModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModelProviderFactory implements Factory<UpdateContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModelProviderFactory(AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AboutModelProviderFactory create(AboutModule module,
      Provider<AboutModel> modelProvider) {
    return new AboutModelProviderFactory(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() on every call and stores nothing, so each get() on the factory runs
   * the full chain again.
   */
  public static UpdateContract.Model provide(AboutModule instance,
      Provider<AboutModel> modelProvider) {
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * If bindModel returns null, this throws NullPointerException with the message below.
   */
  public static UpdateContract.Model proxyProvide(AboutModule instance, AboutModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateContract.Model get() {
    return provide(module, modelProvider);
  }
}
