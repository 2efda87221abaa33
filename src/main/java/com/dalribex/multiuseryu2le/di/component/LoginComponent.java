/*
 * Declares a Dagger component interface that Dagger implements at compile time. Its single
 * ActivityScope-bound method fills the @Inject members of a LoginFragment from the graph of
 * AppComponent and LoginModule.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.LoginModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LoginFragment;

import dagger.Component;

/**
 * Needs an AppComponent and LoginModule; gives LoginFragment its presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginFragment fragment);
}
