package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.dalribex.multiuseryu2le.mvp.presenter.PondManagerPresenter;

import javax.inject.Provider;

import com.jess.arms.base.e_2;
import dagger.MembersInjector;

public final class PondManagerFragmentMembersInjector
    implements MembersInjector<PondManagerFragment> {
  private final Provider<PondManagerPresenter> presenterProvider;

  public PondManagerFragmentMembersInjector(Provider<PondManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PondManagerFragment> create(
      Provider<PondManagerPresenter> presenterProvider) {
    return new PondManagerFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PondManagerFragment instance) {
    e_2.b(instance, presenterProvider.get());
  }
}
