/*
 * Gives out the RelationSuperiorContract.View2 stored in a RelationSuperiorModule, going through
 * provideFromModule, provideChecked and the module's provideInstance on each get().
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.RelationSuperiorContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationSuperiorBindingFactory implements Factory<RelationSuperiorContract.View2> {
  private final RelationSuperiorModule module;

  public RelationSuperiorBindingFactory(RelationSuperiorModule module) {
    this.module = module;
  }

  public static RelationSuperiorBindingFactory create(RelationSuperiorModule module) {
    return new RelationSuperiorBindingFactory(module);
  }

  public static RelationSuperiorContract.View2 provideFromModule(RelationSuperiorModule module) {
    return provideChecked(module);
  }

  public static RelationSuperiorContract.View2 provideChecked(RelationSuperiorModule module) {
    // If the module was built with a null view, this throws NullPointerException at request time,
    // not when the module was created.
    return Preconditions.checkNotNull(module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelationSuperiorContract.View2 get() {
    return provideFromModule(module);
  }
}
