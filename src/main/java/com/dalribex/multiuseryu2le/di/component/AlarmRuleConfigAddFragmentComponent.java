/*
 * Declares the Dagger component that injects AlarmRuleConfigAddFragment under fragment scope.
 * AlarmRuleConfigAddBindingModule supplies its bindings, and the AppComponent supplies shared
 * services. The builder must receive the AppComponent and the view before build, and the view
 * becomes injectable as QueryContract.View2.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.QueryContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.AlarmRuleConfigAddBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.AlarmRuleConfigAddFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {AlarmRuleConfigAddBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface AlarmRuleConfigAddFragmentComponent {
  void inject(AlarmRuleConfigAddFragment fragment);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as QueryContract.View2 and can be injected wherever that type is
     * requested.
     */
    @BindsInstance
    Builder view(QueryContract.View2 view);

    AlarmRuleConfigAddFragmentComponent build();
  }
}
