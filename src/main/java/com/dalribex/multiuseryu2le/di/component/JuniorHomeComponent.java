/*
 * Dagger component wiring JuniorHomeFragment from JuniorHomeModule and AppComponent, so each built
 * component gives every ActivityScope binding a single instance.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.JuniorHomeModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorHomeFragment;
import dagger.Component;

@ActivityScope                      //Activity/Fragment生命周期短，根据生命周期控制单例
@Component(dependencies = AppComponent.class, modules = JuniorHomeModule.class)
public interface JuniorHomeComponent
{
    void inject(JuniorHomeFragment fragment);
}
