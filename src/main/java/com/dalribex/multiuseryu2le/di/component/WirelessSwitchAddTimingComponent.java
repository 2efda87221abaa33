/*
 * Declares a fragment-scoped Dagger component that injects WirelessSwitchAddTimingFragment from
 * WirelessSwitchAddTimingBindingModule and the AppComponent. Its Builder takes the AppComponent
 * and binds a SaveSettingsContract.View2 instance directly.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.SaveSettingsContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.WirelessSwitchAddTimingBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchAddTimingFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {WirelessSwitchAddTimingBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface WirelessSwitchAddTimingComponent {
  void inject(WirelessSwitchAddTimingFragment fragment);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    @BindsInstance
    Builder view(SaveSettingsContract.View2 view);

    WirelessSwitchAddTimingComponent build();
  }
}
