/*
 * Dagger component for WirelessSwitchOneKeyFragment: the builder takes AppComponent and an
 * ImageUploadContract.View2, and inject fills the fragment from WirelessSwitchOneKeyBindingModule
 * together with those two inputs.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.WirelessSwitchOneKeyBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchOneKeyFragment;
import app.contract.ImageUploadContract;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 功能：WirelessSwitchOneKeyFragment 的依赖注入组件
 *
 * @FragmentScope 与 WirelessSwitchOneKeyFragment 的生命周期一致
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = WirelessSwitchOneKeyBindingModule.class)
public interface WirelessSwitchOneKeyComponent
{
    @Component.Builder
    interface Builder
    {
        Builder appComponent(AppComponent appComponent);

        /**
         * BindsInstance puts the passed View2 object straight into the graph, so bindings in the
         * module can request it; build needs it to be set.
         */
        @BindsInstance
        Builder view(ImageUploadContract.View2 view);

        WirelessSwitchOneKeyComponent build();
    }

    void inject(WirelessSwitchOneKeyFragment fragment);
}
