/*
 * Provides ItemSelectorContract.View2 to Dagger by calling ItemSeletorModule.provideInstance on
 * each get() and refusing a null result. The static methods reach the same value without a factory
 * instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ItemSelectorContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryViewFactory2 implements Factory<ItemSelectorContract.View2> {
  private final ItemSeletorModule module;

  public SecondaryViewFactory2(ItemSeletorModule module) {
    this.module = module;
  }

  public static SecondaryViewFactory2 create(ItemSeletorModule module) {
    return new SecondaryViewFactory2(module);
  }

  @Override
  public ItemSelectorContract.View2 get() {
    return provideInstance(module);
  }

  public static ItemSelectorContract.View2 provideInstance(ItemSeletorModule module) {
    return provideChecked(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, instead of
   * passing null on.
   */
  public static ItemSelectorContract.View2 provideChecked(ItemSeletorModule module) {
    return Preconditions.checkNotNull(
        module.provideInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
