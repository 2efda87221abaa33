package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalribex.multiuseryu2le.di.module.ZXingResultModule;
import com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity;

import dagger.Component;

/**
 * At build time an AppComponent instance must be supplied alongside ZXingResultModule.
 */
@Component(modules = ZXingResultModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface ZXingResultComponent {

    void inject(ZXingResultActivity activity);
}
