/*
 * Builds SubmitFormContract.Model: each get() pulls a PersonMsgUpdateModel from the provider,
 * passes it to PersonMsgUpdateModule.bindPersonMsgUpdate and returns the non-null result. The
 * module and provider are fixed at construction and shared by every call.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SubmitFormContract;
import com.dalribex.multiuseryu2le.mvp.model.PersonMsgUpdateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonMsgUpdateModelFactory implements Factory<SubmitFormContract.Model> {
  private final PersonMsgUpdateModule module;

  private final Provider<PersonMsgUpdateModel> modelProvider;

  public PersonMsgUpdateModelFactory(PersonMsgUpdateModule module, Provider<PersonMsgUpdateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PersonMsgUpdateModelFactory create(PersonMsgUpdateModule module, Provider<PersonMsgUpdateModel> modelProvider) {
    return new PersonMsgUpdateModelFactory(module, modelProvider);
  }

  public static SubmitFormContract.Model provideFromProvider(PersonMsgUpdateModule module, Provider<PersonMsgUpdateModel> modelProvider) {
    // The provider is invoked before the module method, so an exception from the provider surfaces
    // here before bindPersonMsgUpdate runs.
    return provideChecked(module, modelProvider.get());
  }

  public static SubmitFormContract.Model provideChecked(PersonMsgUpdateModule module, PersonMsgUpdateModel model) {
    return Preconditions.checkNotNull(module.bindPersonMsgUpdate(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubmitFormContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
