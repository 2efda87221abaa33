package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.TimedTurnModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.FeedingTimedTurnFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside TimedTurnModule.
 */
@Component(modules = TimedTurnModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface FeedingTimedTurnFragmentComponent {

    /**
     * Scoped bindings here last as long as one built component; injecting through a new component
     * gives new instances.
     */
    void inject(FeedingTimedTurnFragment fragment);
}
