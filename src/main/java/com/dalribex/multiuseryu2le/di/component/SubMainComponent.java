/*
 * Dagger component, scoped per activity, that injects a SubMainActivity from SubMainModule and the
 * app-wide AppComponent; its Builder needs the AppComponent and a view before build.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.LogDeleteContract;
import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.ui.activity.SubMainActivity;
import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
        modules = com.dalribex.multiuseryu2le.di.module.SubMainModule.class,
        dependencies = AppComponent.class
)
public interface SubMainComponent {
    void inject(SubMainActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * BindsInstance makes this LogDeleteContract.View2 object itself available for injection
         * into whatever the component builds.
         */
        @BindsInstance
        Builder view(LogDeleteContract.View2 dependencyBean);

        SubMainComponent build();
    }
}
