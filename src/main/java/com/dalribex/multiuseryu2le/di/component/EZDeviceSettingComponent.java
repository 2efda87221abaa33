/*
 * Declares an activity-scoped Dagger component that injects EZDeviceSettingActivity from
 * AppComponent dependencies and EZDeviceSettingModule bindings; with no custom builder, Dagger's
 * default builder applies.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.EZDeviceSettingModule;
import com.dalribex.multiuseryu2le.videogo.devicemgt.EZDeviceSettingActivity;

import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EZDeviceSettingModule.class)
public interface EZDeviceSettingComponent {
    void inject(EZDeviceSettingActivity ezDeviceSettingAcivity);
}
