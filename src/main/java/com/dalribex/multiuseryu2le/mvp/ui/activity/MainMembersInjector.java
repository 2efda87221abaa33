package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.c_2;
import com.dalribex.multiuseryu2le.mvp.presenter.MainPresenter;

import javax.inject.Provider;

import r2.MembersInjector;

/**
 * Passes MainActivity and one presenter from the provider to c_2.b, once per injectMembers call.
 */
public final class MainMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainMembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
      return new MainMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    c_2.b(instance, presenterProvider.get());
  }
}
