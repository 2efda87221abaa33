/*
 * Dagger component that injects ChartItemFragment from ChartItemModule plus the bindings
 * AppComponent exposes; ActivityScope bindings live as long as one built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.ChartItemModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ChartItemFragment;
import dagger.Component;

/**
 * 功能：ChartItemFragment 的依赖注入组件
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChartItemModule.class)
public interface ChartItemComponent2
{
    void inject(ChartItemFragment fragment);

}
