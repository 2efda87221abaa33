/*
 * Supplies a MainActivity with a MainPresenter. The presenter is taken from the held Provider when
 * injectMembers runs and written by the base activity injector.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.MainPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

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
    // The presenter is only fetched here, not in the constructor, so creating the injector does
    // not build it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
