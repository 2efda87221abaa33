/*
 * Dagger members injector for PondEditBreedFragment. It keeps a PondEditBreedPresenter provider,
 * and on each injectMembers call it takes a presenter from the provider and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter. create and the public constructor
 * build the same object.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.dalribex.multiuseryu2le.mvp.presenter.PondEditBreedPresenter;

import javax.inject.Provider;

import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.MembersInjector;

public final class PondEditBreedFragmentMembersInjector
    implements MembersInjector<PondEditBreedFragment> {
  private final Provider<PondEditBreedPresenter> presenterProvider;

  public PondEditBreedFragmentMembersInjector(Provider<PondEditBreedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PondEditBreedFragment> create(
      Provider<PondEditBreedPresenter> presenterProvider) {
    return new PondEditBreedFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PondEditBreedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
