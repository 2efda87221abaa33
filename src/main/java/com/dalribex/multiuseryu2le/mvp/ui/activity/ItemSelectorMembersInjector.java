/*
 * Gives an ItemSelectorActivity the ItemSeletorPresenter drawn from its Provider, and stores it
 * through BaseActivity_MembersInjector.
 */
package com.dalribex.multiuseryu2le.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalribex.multiuseryu2le.mvp.presenter.ItemSeletorPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ItemSelectorMembersInjector implements MembersInjector<ItemSelectorActivity> {
  /**
   * Kept for the injector's whole life and read only inside injectMembers. Provider types must
   * match the presenter type exactly.
   */
  private final Provider<ItemSeletorPresenter> presenterProvider;

  public ItemSelectorMembersInjector(Provider<ItemSeletorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemSelectorActivity> create(Provider<ItemSeletorPresenter> presenterProvider) {
      return new ItemSelectorMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ItemSelectorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
