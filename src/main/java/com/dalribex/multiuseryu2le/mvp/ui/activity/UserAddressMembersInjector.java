package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.c_2;
import com.dalribex.multiuseryu2le.mvp.presenter.UserAddressPresenter;

import javax.inject.Provider;

import r2.MembersInjector;

/**
 * Sets up UserAddressActivity's mPresenter source: c_2.b receives the activity and one
 * provider.get() result per injection.
 */
public final class UserAddressMembersInjector implements MembersInjector<UserAddressActivity> {
  private final Provider<UserAddressPresenter> presenterProvider;

  public UserAddressMembersInjector(Provider<UserAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAddressActivity> create(Provider<UserAddressPresenter> presenterProvider) {
      return new UserAddressMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAddressActivity instance) {
    c_2.b(instance, presenterProvider.get());
  }
}
