/*
 * Declares a FragmentScope Dagger component for the order details fragment. Its generated builder
 * needs both an AppComponent and the OrderContract.OrderView before build, and inject then fills
 * the fragment's @Inject members from that graph.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.OrderContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.OrderDetailsBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.OrederDetailsFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {OrderDetailsBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface OrederDetailsComponent {
  void inject(OrederDetailsFragment fragment);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as OrderContract.OrderView.
     */
    @BindsInstance
    Builder view(OrderContract.OrderView view);

    OrederDetailsComponent build();
  }
}
