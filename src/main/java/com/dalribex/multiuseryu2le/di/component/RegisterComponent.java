package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.RegisterModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.RegisterActivity;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside RegisterModule.
 */
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface RegisterComponent {

    /**
     * Dagger generates this component's builder. The AppComponent must be set, and RegisterModule
     * too unless Dagger can create it itself.
     */
    void inject(RegisterActivity activity);
}
