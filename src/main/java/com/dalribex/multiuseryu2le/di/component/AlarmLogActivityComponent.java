package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.AlarmLogModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside AlarmLogModule.
 */
@Component(modules = AlarmLogModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface AlarmLogActivityComponent {

    /**
     * ActivityScope bindings from AlarmLogModule are shared only among injections through the same
     * built component.
     */
    void inject(AlarmLogActivity activity);
}
