/*
 * Dagger generates the SensitivityChartFragment injector from this interface, taking shared
 * services from AppComponent and the view passed to the builder. FragmentScope bindings exist once
 * per built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.SensitivityChartContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.SensitivityChartBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensitivityChartFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {SensitivityChartBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface SensitivityChartComponent {
  void inject(SensitivityChartFragment fragment);

  // Both appComponent and view must be set before build, or the generated builder throws
  // IllegalStateException.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as SensitivityChartContract.View2 and can be injected wherever
     * that type is requested.
     */
    @BindsInstance
    Builder view(SensitivityChartContract.View2 view);

    SensitivityChartComponent build();
  }
}
