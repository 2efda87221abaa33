/*
 * Sets the presenter on an AddOrEditAddressActivity. It takes the presenter from the Provider it
 * holds and passes the storing to BaseActivity_MembersInjector, which handles other BaseActivity
 * screens too.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.AddOrEditAddressPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddOrEditAddressMembersInjector implements MembersInjector<AddOrEditAddressActivity> {
  private final Provider<AddOrEditAddressPresenter> presenterProvider;

  public AddOrEditAddressMembersInjector(Provider<AddOrEditAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddOrEditAddressActivity> create(Provider<AddOrEditAddressPresenter> presenterProvider) {
      return new AddOrEditAddressMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddOrEditAddressActivity instance) {
    // Asks the provider for a presenter on every call. Whether that is a new or a shared instance
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
