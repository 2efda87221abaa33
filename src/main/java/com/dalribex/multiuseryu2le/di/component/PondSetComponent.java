/*
 * Dagger component injecting PondSetFragment from PondSetModule and AppComponent's exported
 * bindings; each ActivityScope object it makes lasts as long as that component.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.PondSetModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.PondSetFragment;
import dagger.Component;

/**
 * 功能：池塘设置Fragment的依赖注入组件
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PondSetModule.class)
public interface PondSetComponent
{
    void inject(PondSetFragment fragment);
}
