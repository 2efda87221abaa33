/*
 * Dagger members injector for PondManagerFragment. It keeps a PondManagerPresenter provider, and
 * each injectMembers call takes a presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter. create is a static shortcut for the public
 * constructor.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.dalribex.multiuseryu2le.mvp.presenter.PondManagerPresenter;

import javax.inject.Provider;

import com.jess.arms.base.BaseFragment_MembersInjector;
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
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
