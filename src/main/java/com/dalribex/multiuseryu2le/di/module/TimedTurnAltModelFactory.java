/*
 * Builds UploadContract.Model from a TimedTurnModel obtained through the provider, passes it
 * through TimedTurnAltModule.bindModel and checks it for null. Each get() repeats both the
 * provider call and the module call.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimedTurnAltModelFactory implements Factory<UploadContract.Model> {
  private final TimedTurnAltModule module;

  /**
   * Typed to TimedTurnModel, the same class TimedTurnModelFactory's provider yields, so both
   * factories hand out models of one class.
   */
  private final Provider<TimedTurnModel> modelProvider;

  public TimedTurnAltModelFactory(TimedTurnAltModule module, Provider<TimedTurnModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static TimedTurnAltModelFactory create(TimedTurnAltModule module, Provider<TimedTurnModel> modelProvider) {
    return new TimedTurnAltModelFactory(module, modelProvider);
  }

  public static UploadContract.Model provideFromProvider(TimedTurnAltModule module, Provider<TimedTurnModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static UploadContract.Model provideChecked(TimedTurnAltModule module, TimedTurnModel model) {
    // NullPointerException with this message if bindModel returns null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
