/*
 * Dagger generates the UserAddressActivity injector from this interface, using AppComponent
 * services, UserAddressBindingModule and the view passed to the builder. ActivityScope bindings
 * are made once per built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.AddressContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.UserAddressBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.UserAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
  modules = {UserAddressBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface UserAddressComponent {
  void inject(UserAddressActivity activity);

  // The view setter takes AddressContract.View2, so that type is the key the instance is bound
  // under.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as AddressContract.View and can be injected wherever that type
     * is requested.
     */
    @BindsInstance
    Builder view(AddressContract.View2 view);

    UserAddressComponent build();
  }
}
