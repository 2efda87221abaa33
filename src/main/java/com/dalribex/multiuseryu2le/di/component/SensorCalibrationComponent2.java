/*
 * Dagger generates an injector for SensorCalibrationFragment from this interface. Bindings marked
 * ActivityScope are created once for each built component instance.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.SensorCalibrationModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.SensorCalibrationFragment;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside SensorCalibrationModule.
 */
@Component(modules = SensorCalibrationModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface SensorCalibrationComponent2 {

    void inject(SensorCalibrationFragment fragment);
}
