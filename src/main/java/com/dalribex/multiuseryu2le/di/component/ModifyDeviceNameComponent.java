/*
 * Declares an activity-scoped Dagger component that injects ModifyDeviceNameActivity from
 * AppComponent dependencies and ModifyDeviceNameModule bindings; with no custom builder, Dagger's
 * default builder applies.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.ModifyDeviceNameModule;
import com.dalribex.multiuseryu2le.videogo.devicemgt.ModifyDeviceNameActivity;

import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyDeviceNameModule.class)
public interface ModifyDeviceNameComponent {
    void inject(ModifyDeviceNameActivity modifyDeviceNameActivity);
}
