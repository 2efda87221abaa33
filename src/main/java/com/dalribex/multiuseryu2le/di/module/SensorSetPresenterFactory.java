/*
 * Produces AlarmAgreeContract.Model for Dagger through SensorSetModule.providePresenter. get()
 * forwards its module and provider to provideInstance, which calls modelProvider.get() and passes
 * the model to provideChecked. The static helpers reach the same result without a factory.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmAgreeContract;
import com.dalribex.multiuseryu2le.mvp.model.SensorSetModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorSetPresenterFactory implements Factory<AlarmAgreeContract.Model> {
  private final SensorSetModule module;

  private final Provider<SensorSetModel> modelProvider;

  public SensorSetPresenterFactory(
      SensorSetModule module, Provider<SensorSetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SensorSetPresenterFactory create(
      SensorSetModule module, Provider<SensorSetModel> modelProvider) {
    return new SensorSetPresenterFactory(module, modelProvider);
  }

  /**
   * The lookup reruns on each call; nothing is kept between calls.
   */
  @Override
  public AlarmAgreeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AlarmAgreeContract.Model provideInstance(
      SensorSetModule module, Provider<SensorSetModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  /**
   * A null model from the provider passes through providePresenter unchanged and becomes a
   * NullPointerException with the message below.
   */
  public static AlarmAgreeContract.Model provideChecked(
      SensorSetModule module, SensorSetModel model) {
    return Preconditions.checkNotNull(
        module.providePresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
