/*
 * Dagger generates the WirelessSwitchSetFragment injector from this interface, joining
 * AppComponent services, WirelessSwitchSetBindingModule and the view given to the builder.
 * FragmentScope bindings live once per built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.ConfigContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.WirelessSwitchSetBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchSetFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {WirelessSwitchSetBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface WirelessSwitchSetComponent {
  void inject(WirelessSwitchSetFragment fragment);

  // appComponent and view must both be set before build, or the generated builder throws
  // IllegalStateException for the missing one.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * Binds the given object as ConfigContract.View2 for the module's bindings.
     */
    @BindsInstance
    Builder view(ConfigContract.View2 view);

    WirelessSwitchSetComponent build();
  }
}
