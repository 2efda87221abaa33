package com.dalribex.multiuseryu2le.di.module;

import app.contract.MedictonLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MedictonLogContract.View from a LogMedicitonManagerModule, the same module type that
 * LogMedicitonManagerModelFactory uses for the model.
 */
public final class LogMedicitonManagerBindingFactory implements Factory<MedictonLogContract.View> {
  private final LogMedicitonManagerModule module;

  public LogMedicitonManagerBindingFactory(LogMedicitonManagerModule module) {
    this.module = module;
  }

  public static LogMedicitonManagerBindingFactory create(LogMedicitonManagerModule module) {
    return new LogMedicitonManagerBindingFactory(module);
  }

  public static MedictonLogContract.View provideFromModule(LogMedicitonManagerModule module) {
    return provideChecked(module);
  }

  /**
   * Fails with NullPointerException if provideLogMedicineManagerView returns null.
   */
  public static MedictonLogContract.View provideChecked(LogMedicitonManagerModule module) {
    return Preconditions.checkNotNull(module.provideLogMedicineManagerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedictonLogContract.View get() {
    return provideFromModule(module);
  }
}
