/*
 * Returns the PasswordContract.View2 stored in HostInfoModule, fetching it again through
 * provideHostInfoView on each get.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostInfoViewFactory implements Factory<PasswordContract.View2> {
  /**
   * This is the only state; it is final and set once, by the constructor or by create.
   */
  private final HostInfoModule module;

  public HostInfoViewFactory(HostInfoModule module) {
    this.module = module;
  }

  @Override
  public PasswordContract.View2 get() {
    return provideInstance(module);
  }

  public static HostInfoViewFactory create(HostInfoModule module) {
    return new HostInfoViewFactory(module);
  }

  public static PasswordContract.View2 provideInstance(HostInfoModule module) {
    return proxyProvide(module);
  }

  /**
   * A null from the module, for instance from a HostInfoModule built with null, is turned into a
   * NullPointerException with this message.
   */
  public static PasswordContract.View2 proxyProvide(HostInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHostInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
