/*
 * Declares a fragment-scoped Dagger component that injects AdsPlaylerFragment using AppComponent
 * and AdsPlayerBindingModule, with the view supplied through its builder.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.AdsPlayerBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AdsPlaylerFragment;

import app.contract.AdsDeviceContract;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AdsPlayerBindingModule.class)
public interface AdsPlaylerComponent {

    void inject(AdsPlaylerFragment adsPlaylerFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AdsDeviceContract.View2 m);

        Builder appComponent(AppComponent component);

        AdsPlaylerComponent build();
    }
}
