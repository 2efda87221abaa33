/*
 * Hands out the AlarmLogContract.View2 held by an AlarmLogModule as a Dagger Factory. get() goes
 * through provideFromModule and provideChecked to the module's provideInstance, and a null there
 * becomes a NullPointerException when the view is requested.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmLogBindingFactory implements Factory<AlarmLogContract.View2> {
  private final AlarmLogModule module;

  public AlarmLogBindingFactory(AlarmLogModule module) {
    this.module = module;
  }

  public static AlarmLogBindingFactory create(AlarmLogModule module) {
    return new AlarmLogBindingFactory(module);
  }

  public static AlarmLogContract.View2 provideFromModule(AlarmLogModule module) {
    return provideChecked(module);
  }

  public static AlarmLogContract.View2 provideChecked(AlarmLogModule module) {
    // Nothing is cached here, so each get() asks the module again.
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlarmLogContract.View2 get() {
    return provideFromModule(module);
  }
}
