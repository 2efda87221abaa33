package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.AddressSelectorModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddressSelectorActivity;

import dagger.Component;

/**
 * Wires AddressSelectorActivity: the view and the model binding come from AddressSelectorModule,
 * the shared services from AppComponent.
 */
@ActivityScope
@Component(modules = AddressSelectorModule.class, dependencies = AppComponent.class)
public interface AddressSelectorComponent {
    /**
     * AddressSelectorModule supplies the bindings and AppComponent the shared services;
     * ActivityScope bindings are shared only within one built component.
     */
    void inject(AddressSelectorActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder addressSelectorModule(AddressSelectorModule module);

        AddressSelectorComponent build();
    }
}
