/*
 * Dagger component that supplies ItemSelectorActivity's injected members from ItemSeletorModule
 * and the bindings exported by AppComponent; scoped objects are shared only within one built
 * component.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.dalribex.multiuseryu2le.di.module.ItemSeletorModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.ItemSelectorActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Component;

/**
 * 功能：选择器 ItemSelectorActivity 的依赖注入组件
 */

@ActivityScope                      //Activity/Fragment是生命周期短，根据生命周期控制单例
@Component(dependencies = AppComponent.class, modules = ItemSeletorModule.class)
public interface ItemSelectorComponent
{
    void inject(ItemSelectorActivity activity);
}
