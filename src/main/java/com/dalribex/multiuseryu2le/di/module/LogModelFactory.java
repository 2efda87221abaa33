/*
 * Yields EmptyPageContract.Model by taking a LogModel from the provider and handing it to
 * LogModule.bindModel, which returns it as the interface type. A null result throws
 * NullPointerException.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyPageContract;
import com.dalribex.multiuseryu2le.mvp.model.LogModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModelFactory implements Factory<EmptyPageContract.Model> {
  private final LogModule module;

  private final Provider<LogModel> modelProvider;

  public LogModelFactory(LogModule module, Provider<LogModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LogModelFactory create(LogModule module, Provider<LogModel> modelProvider) {
    return new LogModelFactory(module, modelProvider);
  }

  public static EmptyPageContract.Model provideFromProvider(LogModule module, Provider<LogModel> modelProvider) {
    // The provider is read here rather than in the constructor, so no model is made until the
    // first get().
    return provideChecked(module, modelProvider.get());
  }

  public static EmptyPageContract.Model provideChecked(LogModule module, LogModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyPageContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
