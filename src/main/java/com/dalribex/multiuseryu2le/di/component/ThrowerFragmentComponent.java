/*
 * Dagger generates the ThrowerFragment injector from this interface, drawing on AppComponent,
 * ThrowerBindingModule and the view given to the builder. FragmentScope bindings exist once for
 * each built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.WirelessSwitchContract2;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.ThrowerBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {ThrowerBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface ThrowerFragmentComponent {
  void inject(ThrowerFragment fragment);

  // Both setters are required before build, otherwise the generated builder throws
  // IllegalStateException.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as WirelessSwitchContract2.WirelessSwitchView and can be injected
     * wherever that type is requested.
     */
    @BindsInstance
    Builder view(WirelessSwitchContract2.WirelessSwitchView view);

    ThrowerFragmentComponent build();
  }
}
