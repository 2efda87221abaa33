/*
 * Supplies the JuniorTokenContract.View2 held by RelationJuniorModule, read through
 * provideRelationJuniorView on every get.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.JuniorTokenContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelationJuniorViewFactory implements Factory<JuniorTokenContract.View2> {
  /**
   * This is the only state; it is final and set once.
   */
  private final RelationJuniorModule module;

  public RelationJuniorViewFactory(RelationJuniorModule module) {
    this.module = module;
  }

  @Override
  public JuniorTokenContract.View2 get() {
    return provideInstance(module);
  }

  public static RelationJuniorViewFactory create(RelationJuniorModule module) {
    return new RelationJuniorViewFactory(module);
  }

  public static JuniorTokenContract.View2 provideInstance(RelationJuniorModule module) {
    return proxyProvide(module);
  }

  /**
   * The module returns its constructor argument, so a module built with null makes this throw
   * NullPointerException with the message below.
   */
  public static JuniorTokenContract.View2 proxyProvide(RelationJuniorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRelationJuniorView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
