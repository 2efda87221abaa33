/*
 * Declares an ActivityScope Dagger component that combines LogCastMiaoFishModule with
 * AppComponent's exposed objects to inject a LogCastMiaoFishFragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.LogCastMiaoFishModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogCastMiaoFishFragment;

@com.jess.arms.di.scope.ActivityScope
@dagger.Component(modules = LogCastMiaoFishModule.class, dependencies = AppComponent.class)
public interface LogCastMiaoFishComponent {
    void inject(LogCastMiaoFishFragment fragment);
}
