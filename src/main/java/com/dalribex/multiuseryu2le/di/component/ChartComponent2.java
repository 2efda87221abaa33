/*
 * Declares a Dagger component that fills a ChartFragment's injectable members from ChartModule's
 * bindings plus the objects the shared AppComponent exposes.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.ChartModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartFragment;

import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
  modules = {ChartModule.class},
  dependencies = {AppComponent.class}
)
public interface ChartComponent2 {
  void inject(ChartFragment fragment);
}
