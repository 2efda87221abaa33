/*
 * Dagger component for WirelessSwitchFragment: its builder receives AppComponent and the
 * fragment's View2, then inject supplies members from WirelessSwitchBindingModule, whose bindings
 * may request that view.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.WirelessSwitchBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchFragment;
import app.contract.WirelessSwitchContract;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 功能：WirelessSwitchFragment 的依赖注入组件
 *
 * @FragmentScope 与 WirelessSwitchFragment 的生命周期一致
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = WirelessSwitchBindingModule.class)
public interface WirelessSwitchComponent
{
    @Component.Builder
    interface Builder
    {
        WirelessSwitchComponent.Builder appComponent(AppComponent appComponent);

        /**
         * The given view becomes a binding in this FragmentScope graph directly, so no module has
         * to provide it; it must be set before build.
         */
        @BindsInstance
        WirelessSwitchComponent.Builder view(WirelessSwitchContract.View2 view);

        WirelessSwitchComponent build();
    }

    void inject(WirelessSwitchFragment fragment);
}
