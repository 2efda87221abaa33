/*
 * Dagger generates the TemTreasureManagerFragment injector from this interface, combining
 * AppComponent services, TemTreasureManagerBindingModule and the view handed to the builder.
 * FragmentScope bindings are created once per built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.BaseStationContract2;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.TemTreasureManagerBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureManagerFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {TemTreasureManagerBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface TemTreasureManagerFragmentComponent {
  void inject(TemTreasureManagerFragment fragment);

  // appComponent and view must both be called before build, or the generated builder throws
  // IllegalStateException for the missing one.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as BaseStationContract2.BaseStationView and can be injected
     * wherever that type is requested.
     */
    @BindsInstance
    Builder view(BaseStationContract2.BaseStationView view);

    TemTreasureManagerFragmentComponent build();
  }
}
