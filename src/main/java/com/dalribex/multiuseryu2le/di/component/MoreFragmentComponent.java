package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.MoreModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.MoreFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside MoreModule.
 */
@Component(modules = MoreModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface MoreFragmentComponent {

    /**
     * Scoped bindings from MoreModule are shared only within one built component. Building another
     * one gives fresh instances.
     */
    void inject(MoreFragment fragment);
}
