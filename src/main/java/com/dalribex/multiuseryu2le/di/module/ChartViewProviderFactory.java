/*
 * Supplies EmptyLogContract.View2 to Dagger by returning the view stored in ChartModule. Each
 * get() goes through provide and proxyProvide and returns that same stored object.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartViewProviderFactory implements Factory<EmptyLogContract.View2> {
  private final ChartModule module;

  public ChartViewProviderFactory(ChartModule module) {
    this.module = module;
  }

  public static ChartViewProviderFactory create(ChartModule module) {
    return new ChartViewProviderFactory(module);
  }

  public static EmptyLogContract.View2 provide(ChartModule instance) {
    return proxyProvide(instance);
  }

  public static EmptyLogContract.View2 proxyProvide(ChartModule instance) {
    // getView returns the constructor argument, so this throws NullPointerException only when
    // ChartModule was built with null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyLogContract.View2 get() {
    return provide(module);
  }
}
