/*
 * Dagger component, kept per fragment by @FragmentScope, that injects AddTemTreaureFragment using
 * AddTemTreaureModule and the objects AppComponent exposes.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.AddTemTreaureContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.AddTemTreaureModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AddTemTreaureFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component( dependencies = AppComponent.class , modules = AddTemTreaureModule.class)
public interface AddTemTreaureComponent {
    void inject(AddTemTreaureFragment fragment);

    @Component.Builder
    interface Builder{
        Builder appComponent(AppComponent appComponent);
        /**
         * Binds the passed view object itself into the graph, so any binding in this component can
         * request that view type.
         */
        @BindsInstance
        Builder addTemTreaureModule(AddTemTreaureContract.AddTemTreaureView addTemTreaureView);
        AddTemTreaureComponent build();
    }
}
