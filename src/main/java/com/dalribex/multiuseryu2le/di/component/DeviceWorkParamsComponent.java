/*
 * Dagger component that injects DeviceWorkParamsFragment from DeviceWorkParamsModule and the
 * objects AppComponent exposes; no Builder is declared, so Dagger's generated default builder
 * creates it.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.DeviceWorkParamsModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.DeviceWorkParamsFragment;

import dagger.Component;

/**
 * 设备工作参数Fragment
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DeviceWorkParamsModule.class)
public interface DeviceWorkParamsComponent {
    void inject(DeviceWorkParamsFragment fragment);
}
