package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.MessageModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.IMessageActivity;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside MessageModule.
 */
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface IMessageActivityComponent {

    void inject(IMessageActivity activity);
}
