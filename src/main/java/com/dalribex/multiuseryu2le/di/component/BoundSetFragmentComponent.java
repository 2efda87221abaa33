package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.BoundSetModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.BoundSetFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside BoundSetModule.
 */
@Component(modules = BoundSetModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface BoundSetFragmentComponent {

    /**
     * Fills BoundSetFragment's injected members. ActivityScope bindings are shared within one
     * component instance, not across components.
     */
    void inject(BoundSetFragment boundSetFragment);
}
