/*
 * Dagger members injector that supplies a CommonAgentWebPresenter to a CommonAgentWebFragment.
 * create wraps a presenter provider; injectMembers asks that provider for an instance and passes
 * it, together with the fragment, to BaseMvpFragmentMembersInjector.injectPresenter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.fragment;

import com.dalribex.multiuseryu2le.mvp.presenter.CommonAgentWebPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CommonAgentWebFragmentMembersInjector
    implements MembersInjector<CommonAgentWebFragment> {
  private final Provider<CommonAgentWebPresenter> presenterProvider;

  public CommonAgentWebFragmentMembersInjector(
      Provider<CommonAgentWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonAgentWebFragment> create(
      Provider<CommonAgentWebPresenter> presenterProvider) {
    return new CommonAgentWebFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonAgentWebFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
