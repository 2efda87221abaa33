package com.dalribex.multiuseryu2le.di.module;

import app.contract.OxygenTimeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OxygenTimeContract.View2 from BoundSetModule. Nothing is cached, so each get() calls
 * getView again.
 */
public final class BoundSetViewFactory implements Factory<OxygenTimeContract.View2> {
  /**
   * No null check on the module; a null one surfaces only as a NullPointerException when get()
   * calls getView.
   */
  private final BoundSetModule module;

  public BoundSetViewFactory(BoundSetModule module) {
    this.module = module;
  }

  @Override
  public OxygenTimeContract.View2 get() {
    return provideInstance(module);
  }

  public static BoundSetViewFactory create(BoundSetModule module) {
    return new BoundSetViewFactory(module);
  }

  /**
   * Adds nothing over proxyProvide; both paths end in the same not-null check.
   */
  public static OxygenTimeContract.View2 provideInstance(BoundSetModule module) {
    return proxyProvide(module);
  }

  /**
   * Throws NullPointerException with this message if getView returns null.
   */
  public static OxygenTimeContract.View2 proxyProvide(BoundSetModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
