package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.PondEditBasicModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondEditBasicFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside PondEditBasicModule.
 */
@Component(modules = PondEditBasicModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface PondEditBasicComponent {

    /**
     * Scoped bindings from PondEditBasicModule live only as long as one built component, so each
     * new component starts fresh.
     */
    void inject(PondEditBasicFragment fragment);
}
