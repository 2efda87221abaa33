/*
 * Routes get through provideInstance and proxyProvide to MoreModule.provideMoreView, so the static
 * methods return the same result as get without needing a factory instance.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlibabaConfigContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AlibabaConfigContract.AlibabaConfigView from MoreModule. Nothing is cached, so each get() calls
 * provideMoreView again.
 */
public final class MoreViewFactory implements Factory<AlibabaConfigContract.AlibabaConfigView> {
  /**
   * Set once, in the constructor or in create; the factory holds no other state.
   */
  private final MoreModule module;

  public MoreViewFactory(MoreModule module) {
    this.module = module;
  }

  @Override
  public AlibabaConfigContract.AlibabaConfigView get() {
    return provideInstance(module);
  }

  public static MoreViewFactory create(MoreModule module) {
    return new MoreViewFactory(module);
  }

  public static AlibabaConfigContract.AlibabaConfigView provideInstance(MoreModule module) {
    return proxyProvide(module);
  }

  /**
   * A null from provideMoreView throws NullPointerException with the message below instead of
   * reaching the injection target.
   */
  public static AlibabaConfigContract.AlibabaConfigView proxyProvide(MoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
