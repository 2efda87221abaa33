/*
 * Dagger generates an activity-scoped component that takes shared services from AppComponent and
 * bindings from EZDeviceRealPlayModule, then fills the members of EZRealPlayActivity.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.EZDeviceRealPlayModule;
import com.dalribex.multiuseryu2le.videogo.ui.realplay.EZRealPlayActivity;

import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EZDeviceRealPlayModule.class)
public interface EZRealPlayComponent {
    void inject(EZRealPlayActivity activity);
}
