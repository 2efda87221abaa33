/*
 * Supplies a RegisterActivity with its RegisterPresenter. The Provider is read at injection time
 * and BaseActivity_MembersInjector stores the value.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.RegisterPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegisterMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
      return new RegisterMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
