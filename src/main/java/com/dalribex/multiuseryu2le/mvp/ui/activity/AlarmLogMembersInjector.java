/*
 * Injects an AlarmLogPresenter into an AlarmLogActivity through CusBaseActivityMembersInjector,
 * not through the BaseActivity route the other screens use.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.dalribex.multiuseryu2le.mvp.presenter.AlarmLogPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlarmLogMembersInjector implements MembersInjector<AlarmLogActivity> {
  private final Provider<AlarmLogPresenter> presenterProvider;

  public AlarmLogMembersInjector(Provider<AlarmLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlarmLogActivity> create(Provider<AlarmLogPresenter> presenterProvider) {
      return new AlarmLogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlarmLogActivity instance) {
    // Compiles only because AlarmLogActivity is a CusBaseAcitivity. The call writes straight into
    // the activity's presenter field.
    CusBaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
