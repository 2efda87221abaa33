/*
 * Gives an AddressSelectorActivity its presenter. The Provider passed to create or to the
 * constructor is read at injection time, and BaseActivity_MembersInjector stores the result.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.AddressSelectorPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddressSelectorMembersInjector implements MembersInjector<AddressSelectorActivity> {
  private final Provider<AddressSelectorPresenter> presenterProvider;

  public AddressSelectorMembersInjector(Provider<AddressSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor. The injector keeps no state besides the
   * provider.
   */
  public static MembersInjector<AddressSelectorActivity> create(Provider<AddressSelectorPresenter> presenterProvider) {
      return new AddressSelectorMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressSelectorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
