/*
 * Returns StubContract.View2 from MessageModule.provideMessageView through provideFromModule and
 * provideChecked, and throws NullPointerException if the module hands back null.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.StubContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageBindingFactory implements Factory<StubContract.View2> {
  private final MessageModule module;

  public MessageBindingFactory(MessageModule module) {
    this.module = module;
  }

  public static MessageBindingFactory create(MessageModule module) {
    return new MessageBindingFactory(module);
  }

  /**
   * This static form lets the value be obtained without creating a factory; get() simply delegates
   * here.
   */
  public static StubContract.View2 provideFromModule(MessageModule module) {
    return provideChecked(module);
  }

  public static StubContract.View2 provideChecked(MessageModule module) {
    return Preconditions.checkNotNull(module.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StubContract.View2 get() {
    return provideFromModule(module);
  }
}
