/*
 * Gives a UserAddressActivity its UserAddressPresenter. The presenter is taken from the held
 * Provider when injectMembers runs and stored by BaseActivity_MembersInjector.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.UserAddressPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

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
    // A new get() call is made for each injection, so the provider's scope decides the instance
    // the activity receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
