package com.dalribex.multiuseryu2le.di.component;

import app.contract.OperaHistoryContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.OperaHistoryBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OperaHistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped bindings live as long as one built component. AppComponent supplies the shared services.
 */
@FragmentScope
@Component(
  modules = {OperaHistoryBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface OperaHistoryFragmentComponent {
  // Each built component keeps its own scoped objects, so two fragments built from separate
  // components share nothing scoped.
  void inject(OperaHistoryFragment fragment);

  // Both appComponent and operaHistoryModule must be called before build().
  @Component.Builder
  interface Builder {
    /**
     * Required. build() fails with IllegalStateException if it is unset, because the shared
     * services all come from this dependency.
     */
    Builder appComponent(AppComponent appComponent);

    /**
     * Despite the name, this binds the view instance itself, as
     * OperaHistoryContract.OperaHistoryView.
     */
    @BindsInstance
    Builder operaHistoryModule(OperaHistoryContract.OperaHistoryView view);

    OperaHistoryFragmentComponent build();
  }
}
