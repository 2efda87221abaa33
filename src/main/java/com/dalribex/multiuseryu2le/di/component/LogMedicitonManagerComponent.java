/*
 * Dagger component, scoped per activity, combining LogMedicineManagerModule with the app-wide
 * AppComponent to inject the dependencies of a LogMedicitonManagerFragment.
 */
package com.dalribex.multiuseryu2le.di.component;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogMedicitonManagerFragment;
import dagger.Component;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
        modules = com.dalribex.multiuseryu2le.di.module.LogMedicineManagerModule.class,
        dependencies = AppComponent.class
)
public interface LogMedicitonManagerComponent {
    void inject(LogMedicitonManagerFragment fragment);
}
