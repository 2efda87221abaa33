/*
 * Declares a Dagger component that builds LogHistoryModule's bindings on top of those exported by
 * AppComponent, under ActivityScope, and injects a LogHistoryFragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.LogHistoryModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogHistoryFragment;

import dagger.Component;

@Component(modules = LogHistoryModule.class,dependencies = AppComponent.class)
@ActivityScope
public interface LogHistoryComponent {

    void inject(LogHistoryFragment logHistoryFragment);
}
