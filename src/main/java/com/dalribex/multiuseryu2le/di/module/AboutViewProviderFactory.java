/*
 * Supplies UpdateContract.View2 to Dagger by reading the view stored in AboutModule, so every
 * get() returns the object that module was constructed with.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UpdateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewProviderFactory implements Factory<UpdateContract.View2> {
  private final AboutModule module;

  public AboutViewProviderFactory(AboutModule module) {
    this.module = module;
  }

  public static AboutViewProviderFactory create(AboutModule module) {
    return new AboutViewProviderFactory(module);
  }

  public static UpdateContract.View2 provide(AboutModule instance) {
    return proxyProvide(instance);
  }

  /**
   * getView only returns the module's field, so this throws NullPointerException only if the
   * module was built with a null view.
   */
  public static UpdateContract.View2 proxyProvide(AboutModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateContract.View2 get() {
    return provide(module);
  }
}
