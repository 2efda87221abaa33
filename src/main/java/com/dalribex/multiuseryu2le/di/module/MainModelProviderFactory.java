/*
 * Supplies AppUpdateContract.Model to Dagger from a MainModel. get() calls provide, which pulls
 * from the injected provider and hands the value to proxyProvide. proxyProvide passes it through
 * MainModule.bindModel and null-checks the result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AppUpdateContract;
import com.dalribex.multiuseryu2le.mvp.model.MainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModelProviderFactory implements Factory<AppUpdateContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModelProviderFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MainModelProviderFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModelProviderFactory(module, modelProvider);
  }

  public static AppUpdateContract.Model provide(MainModule instance,
      Provider<MainModel> modelProvider) {
    // Asks modelProvider for a value on every call; this factory stores nothing between calls.
    return proxyProvide(instance, modelProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if bindModel yields null.
   */
  public static AppUpdateContract.Model proxyProvide(MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppUpdateContract.Model get() {
    return provide(module, modelProvider);
  }
}
