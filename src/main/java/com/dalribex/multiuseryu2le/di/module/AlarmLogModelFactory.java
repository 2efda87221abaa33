/*
 * Produces AlarmLogContract.Model by taking an AlarmLogModel from the injected provider and
 * passing it through AlarmLogModule.bindModel, which returns it unchanged as the interface type.
 * The provider is called inside provideFromProvider, so each get() makes a fresh provider call
 * rather than reusing a stored model.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmLogContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmLogModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmLogModelFactory implements Factory<AlarmLogContract.Model> {
  private final AlarmLogModule module;

  private final Provider<AlarmLogModel> modelProvider;

  public AlarmLogModelFactory(AlarmLogModule module, Provider<AlarmLogModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AlarmLogModelFactory create(AlarmLogModule module, Provider<AlarmLogModel> modelProvider) {
    return new AlarmLogModelFactory(module, modelProvider);
  }

  public static AlarmLogContract.Model provideFromProvider(AlarmLogModule module, Provider<AlarmLogModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static AlarmLogContract.Model provideChecked(AlarmLogModule module, AlarmLogModel model) {
    // A null model, or a null from bindModel, fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlarmLogContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
