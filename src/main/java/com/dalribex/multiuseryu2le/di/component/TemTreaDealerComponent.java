/*
 * Per-fragment Dagger component that injects TemTreaDealerFragment from TemTreaDealerModule and
 * AppComponent. Its builder requires the AppComponent and the fragment's TemUserListContract view
 * before build().
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.TemUserListContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalribex.multiuseryu2le.di.module.TemTreaDealerModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.TemTreaDealerFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TemTreaDealerModule.class)
public interface TemTreaDealerComponent {
    void inject(TemTreaDealerFragment temTreaDealerFragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        TemTreaDealerComponent build();

        /**
         * Binds the passed view object as is, so bindings in TemTreaDealerModule can request it.
         */
        @BindsInstance
        Builder view(TemUserListContract.View2 view);
    }
}
