/*
 * Supplies an EZDeviceSettingActivity with its presenter through Dagger's MembersInjector
 * contract. create wraps a presenter provider, and each injectMembers call takes one presenter
 * from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dalribex.multiuseryu2le.videogo.devicemgt;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.EZDeviceSettingPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EZDeviceSettingActivity_MembersInjector implements MembersInjector<EZDeviceSettingActivity> {
  private final Provider<EZDeviceSettingPresenter> mPresenterProvider;

  public EZDeviceSettingActivity_MembersInjector(Provider<EZDeviceSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EZDeviceSettingActivity> create(
      Provider<EZDeviceSettingPresenter> mPresenterProvider) {
    return new EZDeviceSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EZDeviceSettingActivity instance) {
    // The provider is asked again on every injection, so whether the activity gets a shared or
    // fresh presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
