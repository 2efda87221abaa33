/*
 * Injects any CusBaseAcitivity by taking a presenter of type P from a Provider and assigning it to
 * the activity's presenter field. Its static injectPresenter is also called directly by the alarm
 * log injector.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CusBaseActivityMembersInjector<P extends IPresenter> implements MembersInjector<CusBaseAcitivity<P>> {
  private final Provider<P> presenterProvider;

  public CusBaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<CusBaseAcitivity<P>> create(Provider<P> presenterProvider) {
      return new CusBaseActivityMembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(CusBaseAcitivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no check, so whatever presenter is passed, null included, is stored
   * as it is.
   */
  public static <P extends IPresenter> void injectPresenter(CusBaseAcitivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
