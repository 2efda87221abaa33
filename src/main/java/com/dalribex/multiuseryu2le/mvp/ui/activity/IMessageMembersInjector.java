/*
 * Links an IMessageActivity to its IMessagePresenter when member injection is requested. The
 * presenter comes from the held Provider and is stored by the base activity injector.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.IMessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IMessageMembersInjector implements MembersInjector<IMessageActivity> {
  private final Provider<IMessagePresenter> presenterProvider;

  public IMessageMembersInjector(Provider<IMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMessageActivity> create(Provider<IMessagePresenter> presenterProvider) {
      return new IMessageMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMessageActivity instance) {
    // A new get() call is made for each injection, so the provider's scope decides what instance
    // arrives.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
