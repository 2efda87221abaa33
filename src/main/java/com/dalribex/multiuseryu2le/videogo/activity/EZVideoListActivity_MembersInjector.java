/*
 * Gives EZVideoListActivity its presenter. create wraps a provider, and each injectMembers call
 * takes one presenter from that provider and sets it through the base activity's presenter
 * injection.
 */
package com.dalribex.multiuseryu2le.videogo.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.EZVideoListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EZVideoListActivity_MembersInjector implements MembersInjector<EZVideoListActivity> {
  private final Provider<EZVideoListPresenter> mPresenterProvider;

  public EZVideoListActivity_MembersInjector(Provider<EZVideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EZVideoListActivity> create(
      Provider<EZVideoListPresenter> mPresenterProvider) {
    return new EZVideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EZVideoListActivity instance) {
    // Each injection calls get() once, so whether the presenter is shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
