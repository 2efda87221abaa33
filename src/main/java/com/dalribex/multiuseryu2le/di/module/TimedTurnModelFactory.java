/*
 * Each get() pulls a TimedTurnModel from the provider, passes it to TimedTurnModule2.bindModel and
 * returns the result after a null check. The static create and provide methods let the same steps
 * run without an instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UploadContract.Model for TimedTurnModule2. TimedTurnAltModelFactory builds the same type
 * from TimedTurnAltModule.
 */
public final class TimedTurnModelFactory implements Factory<UploadContract.Model> {
  private final TimedTurnModule2 module;

  private final Provider<TimedTurnModel> modelProvider;

  public TimedTurnModelFactory(TimedTurnModule2 module, Provider<TimedTurnModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static TimedTurnModelFactory create(TimedTurnModule2 module, Provider<TimedTurnModel> modelProvider) {
    return new TimedTurnModelFactory(module, modelProvider);
  }

  public static UploadContract.Model provideFromProvider(TimedTurnModule2 module, Provider<TimedTurnModel> modelProvider) {
    // The provider is read inside this call, not in the constructor, so no model exists before the
    // first request.
    return provideChecked(module, modelProvider.get());
  }

  public static UploadContract.Model provideChecked(TimedTurnModule2 module, TimedTurnModel model) {
    // A null from bindModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
