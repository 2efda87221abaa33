/*
 * Declares a fragment-scoped Dagger component that injects IntegralConvertRecordFragment from
 * IntegralConvertRecordBindingModule and the AppComponent. Its Builder takes the AppComponent and
 * binds a ConvertOrderContract.View2 instance straight into the graph.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.ConvertOrderContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.IntegralConvertRecordBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.IntegralConvertRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {IntegralConvertRecordBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface IntegralConvertRecordComponent {
  void inject(IntegralConvertRecordFragment fragment);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    @BindsInstance
    Builder view(ConvertOrderContract.View2 view);

    IntegralConvertRecordComponent build();
  }
}
