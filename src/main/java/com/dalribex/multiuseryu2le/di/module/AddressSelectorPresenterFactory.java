/*
 * Supplies CitySelectorContract.Model by pulling an AddressSelectorModel from the injected
 * provider and handing it to AddressSelectorModule.provideAddressSelectorPresenter. The methods
 * get, provideInstance and proxyProvide form one chain, so each call makes a fresh model request
 * and repeats the module call. The factory itself keeps no cached result.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CitySelectorContract;
import com.dalribex.multiuseryu2le.mvp.model.AddressSelectorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressSelectorPresenterFactory implements Factory<CitySelectorContract.Model> {
  private final AddressSelectorModule module;

  private final Provider<AddressSelectorModel> modelProvider;

  public AddressSelectorPresenterFactory(
      AddressSelectorModule module, Provider<AddressSelectorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CitySelectorContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddressSelectorPresenterFactory create(
      AddressSelectorModule module, Provider<AddressSelectorModel> modelProvider) {
    return new AddressSelectorPresenterFactory(module, modelProvider);
  }

  public static CitySelectorContract.Model provideInstance(
      AddressSelectorModule module, Provider<AddressSelectorModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the model is reused depends entirely on
    // how that provider was built.
    return proxyProvide(module, modelProvider.get());
  }

  public static CitySelectorContract.Model proxyProvide(
      AddressSelectorModule instance, AddressSelectorModel model) {
    return Preconditions.checkNotNull(
        instance.provideAddressSelectorPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
