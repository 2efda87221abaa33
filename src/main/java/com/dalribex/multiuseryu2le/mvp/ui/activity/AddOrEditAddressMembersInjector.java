package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.c_2;
import com.dalribex.multiuseryu2le.mvp.presenter.AddOrEditAddressPresenter;

import javax.inject.Provider;

import r2.MembersInjector;

/**
 * Hands AddOrEditAddressActivity a presenter through c_2.b. get() runs on every injectMembers
 * call, so the provider decides whether instances are shared.
 */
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
    c_2.b(instance, presenterProvider.get());
  }
}
