/*
 * Dagger Factory whose get() calls provideLogMedicineManagerView on the stored
 * LogMedicineManagerModule through provideFromModule and provideChecked. It returns
 * MedictonLogContract.View2, or throws NullPointerException if the module returns null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.MedictonLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MedictonLogContract.View from a LogMedicineManagerModule, the same module type that
 * LogMedicitonManagerModelFactory uses for the model.
 */
public final class LogMedicitonManagerBindingFactory implements Factory<MedictonLogContract.View2> {
  /**
   * Fixed at construction; each get() asks this module afresh, so the factory itself caches
   * nothing.
   */
  private final LogMedicineManagerModule module;

  public LogMedicitonManagerBindingFactory(LogMedicineManagerModule module) {
    this.module = module;
  }

  public static LogMedicitonManagerBindingFactory create(LogMedicineManagerModule module) {
    return new LogMedicitonManagerBindingFactory(module);
  }

  public static MedictonLogContract.View2 provideFromModule(LogMedicineManagerModule module) {
    return provideChecked(module);
  }

  public static MedictonLogContract.View2 provideChecked(LogMedicineManagerModule module) {
    return Preconditions.checkNotNull(module.provideLogMedicineManagerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MedictonLogContract.View2 get() {
    return provideFromModule(module);
  }
}
