package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.RelationModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside RelationModule.
 */
@Component(modules = RelationModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface RelationComponent {

    /**
     * Dagger generates this component's builder. The AppComponent must be set, and RelationModule
     * too unless Dagger can create it itself.
     */
    void inject(RelationFragment fragment);
}
