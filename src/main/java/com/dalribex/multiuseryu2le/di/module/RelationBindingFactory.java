/*
 * Supplies TecherContract.View2 from RelationModule.provideRelationView. get() runs through
 * provideFromModule and provideChecked, where a null result becomes a NullPointerException.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.TecherContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationBindingFactory implements Factory<TecherContract.View2> {
  /**
   * Held for the factory's lifetime and asked again on every get().
   */
  private final RelationModule module;

  public RelationBindingFactory(RelationModule module) {
    this.module = module;
  }

  public static RelationBindingFactory create(RelationModule module) {
    return new RelationBindingFactory(module);
  }

  public static TecherContract.View2 provideFromModule(RelationModule module) {
    return provideChecked(module);
  }

  public static TecherContract.View2 provideChecked(RelationModule module) {
    return Preconditions.checkNotNull(module.provideRelationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TecherContract.View2 get() {
    return provideFromModule(module);
  }
}
