/*
 * Puts a SubMainPresenter into a SubMainActivity. The Provider is read when injectMembers runs,
 * and BaseActivity_MembersInjector stores the result.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.SubMainPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubMainMembersInjector implements MembersInjector<SubMainActivity> {
  private final Provider<SubMainPresenter> presenterProvider;

  public SubMainMembersInjector(Provider<SubMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubMainActivity> create(Provider<SubMainPresenter> presenterProvider) {
      return new SubMainMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubMainActivity instance) {
    // Each injection makes its own get() call, so the provider's scope decides which instance
    // arrives.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
