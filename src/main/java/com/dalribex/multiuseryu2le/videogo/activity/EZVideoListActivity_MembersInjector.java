package com.dalribex.multiuseryu2le.videogo.activity;

import com.jess.arms.base.c_2;
import com.dalribex.multiuseryu2le.mvp.presenter.EZVideoListPresenter;

import javax.inject.Provider;

import r2.g_2;

public final class EZVideoListActivity_MembersInjector implements g_2<EZVideoListActivity> {
  private final Provider<EZVideoListPresenter> mPresenterProvider;

  public EZVideoListActivity_MembersInjector(Provider<EZVideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static g_2<EZVideoListActivity> create(
      Provider<EZVideoListPresenter> mPresenterProvider) {
    return new EZVideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EZVideoListActivity instance) {
    // Runs once per injected activity. The presenter comes from the provider, so whether it is
    // shared depends on the provider's scope.
    c_2.b(instance, mPresenterProvider.get());
  }
}
