/*
 * Serves SubmitFormContract.View2 by calling providePersonMsgUpdateView on the
 * PersonMsgUpdateModule supplied to create or to the constructor. A null check is applied on every
 * request.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SubmitFormContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonMsgUpdateBindingFactory implements Factory<SubmitFormContract.View2> {
  private final PersonMsgUpdateModule module;

  public PersonMsgUpdateBindingFactory(PersonMsgUpdateModule module) {
    this.module = module;
  }

  public static PersonMsgUpdateBindingFactory create(PersonMsgUpdateModule module) {
    return new PersonMsgUpdateBindingFactory(module);
  }

  public static SubmitFormContract.View2 provideFromModule(PersonMsgUpdateModule module) {
    return provideChecked(module);
  }

  public static SubmitFormContract.View2 provideChecked(PersonMsgUpdateModule module) {
    // A null view throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.providePersonMsgUpdateView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubmitFormContract.View2 get() {
    return provideFromModule(module);
  }
}
