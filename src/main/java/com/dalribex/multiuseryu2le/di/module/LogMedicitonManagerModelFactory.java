/*
 * Produces MedictonLogContract.Model from a LogMedicitonManagerModel obtained through the injected
 * provider. It passes the model through LogMedicineManagerModule.bindLogMedicineManager and
 * rejects a null result. The static create and provide methods repeat the same steps without a
 * factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.MedictonLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogMedicitonManagerModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogMedicitonManagerModelFactory implements Factory<MedictonLogContract.Model> {
  private final LogMedicineManagerModule module;

  /**
   * Called once per get(), so each request gets whatever instance that provider yields.
   */
  private final Provider<LogMedicitonManagerModel> modelProvider;

  public LogMedicitonManagerModelFactory(LogMedicineManagerModule module, Provider<LogMedicitonManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static LogMedicitonManagerModelFactory create(LogMedicineManagerModule module, Provider<LogMedicitonManagerModel> modelProvider) {
    return new LogMedicitonManagerModelFactory(module, modelProvider);
  }

  public static MedictonLogContract.Model provideFromProvider(LogMedicineManagerModule module, Provider<LogMedicitonManagerModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static MedictonLogContract.Model provideChecked(LogMedicineManagerModule module, LogMedicitonManagerModel model) {
    // Throws NullPointerException with this message if the bound model is null.
    return Preconditions.checkNotNull(module.bindLogMedicineManager(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedictonLogContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
