/*
 * Declares a fragment-scoped Dagger component that injects TemTreasureFragment using AppComponent
 * and TemTreasureBindingModule; its builder takes the BaseStationListContract.View2 instance and
 * the AppComponent before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.TemTreasureBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreasureFragment;

import app.contract.BaseStationListContract;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TemTreasureBindingModule.class)
public interface TemTreasureComponent {

    void inject(TemTreasureFragment temTreasureFragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given object itself as View2, so no module has to provide the view.
         */
        @BindsInstance
        Builder view(BaseStationListContract.View2 m);

        Builder appComponent(AppComponent component);

        TemTreasureComponent build();
    }
}
