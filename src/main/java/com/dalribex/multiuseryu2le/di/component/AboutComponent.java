package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AboutFragment;
import dagger.Component;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Scoped bindings last as long as this component, while AppComponent supplies the shared
 * dependencies.
 */
@ActivityScope
@Component(
        modules = com.dalribex.multiuseryu2le.di.module.AboutModule.class,
        dependencies = AppComponent.class
)
public interface AboutComponent {
    void inject(AboutFragment fragment);
}
