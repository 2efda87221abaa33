/*
 * Dagger component for CommonAgentWebFragment: the builder takes the shared AppComponent and the
 * view instance, then inject fills the fragment from CommonAgentWebModule and those two inputs.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.CommonAgentWebModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.CommonAgentWebFragment;
import app.contract.CommonAgentWebContract;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 功能：CommonAgentWebFragment 的依赖注入组件
 *
 * @FragmentScope 与 CommonAgentWebFragment 的生命周期一致
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommonAgentWebModule.class)
public interface FragmentComponent
{
    @Component.Builder
    interface Builder
    {
        Builder appComponent(AppComponent appComponent);
        /**
         * Despite its module-style name, BindsInstance makes the passed view itself a binding in
         * this graph, and it must be set before build.
         */
        @BindsInstance Builder commonAgentWebModule(CommonAgentWebContract.CommonAgentWebModule view);

        FragmentComponent build();
    }

    void inject(CommonAgentWebFragment fragment);
}
