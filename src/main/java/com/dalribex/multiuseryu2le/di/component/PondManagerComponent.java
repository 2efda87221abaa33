/*
 * Dagger component that injects PondManagerFragment with bindings from PondManagerModule and
 * AppComponent; ActivityScope objects are cached per built component instance.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.PondManagerModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondManagerFragment;
import dagger.Component;

/**
 * 功能：池塘管理Fragment的依赖注入组件
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PondManagerModule.class)
public interface PondManagerComponent
{
    void inject(PondManagerFragment fragment);
}
