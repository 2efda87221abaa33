/*
 * Dagger component that injects DeviceTimeSyncFragment from DeviceTimeSyncModule and the objects
 * AppComponent exposes; no Builder is declared, so Dagger's generated default builder creates it.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.DeviceTimeSyncModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceTimeSyncFragment;

import dagger.Component;

/**
 * 设备时间同步Fragment
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeviceTimeSyncModule.class)
public interface DeviceTimeSyncComponent {
    void inject(DeviceTimeSyncFragment fragment);
}
