package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.mvp.b_2;

import javax.inject.Provider;

import r2.MembersInjector;

/**
 * Generic injector for CusBaseAcitivity subclasses. It sets the public presenter field directly
 * from the provider on each injection.
 */
public final class CusBaseActivityMembersInjector<P extends b_2> implements MembersInjector<CusBaseAcitivity<P>> {
  private final Provider<P> presenterProvider;

  public CusBaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends b_2> MembersInjector<CusBaseAcitivity<P>> create(Provider<P> presenterProvider) {
      return new CusBaseActivityMembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(CusBaseAcitivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injectors such as AlarmLogMembersInjector can set the field without creating
   * this injector.
   */
  public static <P extends b_2> void injectPresenter(CusBaseAcitivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
