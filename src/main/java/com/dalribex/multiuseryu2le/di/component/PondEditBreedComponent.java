/*
 * Declares an activity-scoped Dagger component that injects PondEditBreedFragment using
 * PondEditBreedModule's bindings and the AppComponent's exposed objects.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.PondEditBreedModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBreedFragment;

import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
  modules = {PondEditBreedModule.class},
  dependencies = {AppComponent.class}
)
public interface PondEditBreedComponent {
  void inject(PondEditBreedFragment fragment);
}
