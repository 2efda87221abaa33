/*
 * Declares a Dagger component, scoped to ActivityScope, that combines SetKBModule with the
 * bindings AppComponent exports and injects a SetKBFragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.SetKBModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SetKBFragment;

import dagger.Component;

@Component(modules = SetKBModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface SetKBComponent {
    void inject(SetKBFragment fragment);
}
