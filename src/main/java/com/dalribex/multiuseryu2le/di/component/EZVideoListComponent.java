package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.EZVideoListModule;
import com.dalribex.multiuseryu2le.videogo.activity.EZVideoListActivity;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside EZVideoListModule.
 */
@Component(modules = EZVideoListModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface EZVideoListComponent {

    void inject(EZVideoListActivity activity);
}
