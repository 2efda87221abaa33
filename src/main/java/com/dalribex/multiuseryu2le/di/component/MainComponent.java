/*
 * Dagger component, scoped with @ActivityScope, that injects MainActivity using MainModule plus
 * the objects AppComponent exposes, built through Dagger's default builder.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.MainModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
