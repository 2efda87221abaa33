/*
 * Declares an ActivityScope Dagger component that combines RelationJuniorModule with
 * AppComponent's exposed objects to inject a RelationJuniorFragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.RelationJuniorModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.RelationJuniorFragment;

@com.jess.arms.di.scope.ActivityScope
@dagger.Component(modules = RelationJuniorModule.class, dependencies = AppComponent.class)
public interface RelationJuniorComponent {
    void inject(RelationJuniorFragment fragment);
}
