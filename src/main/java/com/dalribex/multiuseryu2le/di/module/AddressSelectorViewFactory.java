/*
 * Supplies CitySelectorContract.View2 by asking AddressSelectorModule.provideAddressSelectorView
 * each time get is called; the factory stores nothing besides the module.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CitySelectorContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressSelectorViewFactory implements Factory<CitySelectorContract.View2> {
  private final AddressSelectorModule module;

  public AddressSelectorViewFactory(AddressSelectorModule module) {
    this.module = module;
  }

  @Override
  public CitySelectorContract.View2 get() {
    return provideInstance(module);
  }

  public static AddressSelectorViewFactory create(AddressSelectorModule module) {
    return new AddressSelectorViewFactory(module);
  }

  public static CitySelectorContract.View2 provideInstance(AddressSelectorModule module) {
    return proxyProvide(module);
  }

  /**
   * Throws NullPointerException carrying this message when the module returns null, so a null
   * fails at injection time instead of reaching a consumer.
   */
  public static CitySelectorContract.View2 proxyProvide(AddressSelectorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressSelectorView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
