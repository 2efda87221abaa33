/*
 * Per-fragment Dagger component that injects TemTreaClientFragment from TemTreaClientModule and
 * AppComponent. Its builder requires the AppComponent and the fragment's TemUserContract view
 * before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.TemUserContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.TemTreaClientModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaClientFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TemTreaClientModule.class)
public interface TemTreaClientComponent {
    void inject(TemTreaClientFragment temTreaClientFragment);

    @Component.Builder
    interface Builder {
        TemTreaClientComponent build();

        Builder appComponent(AppComponent appComponent);

        /**
         * Binds the passed view object as is, so bindings in TemTreaClientModule can request it.
         */
        @BindsInstance
        Builder view(TemUserContract.View2 view);
    }
}
