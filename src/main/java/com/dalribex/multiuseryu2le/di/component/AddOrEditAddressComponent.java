/*
 * Declares the Dagger component that injects AddOrEditAddressActivity under activity scope.
 * AddOrEditAddressModule and the AppComponent's exposed services supply its bindings. The builder
 * needs the AppComponent and the view before build.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.DetailContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.AddOrEditAddressModule;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AddOrEditAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
@Component(
  modules = {AddOrEditAddressModule.class},
  dependencies = {AppComponent.class}
)
public interface AddOrEditAddressComponent {
  void inject(AddOrEditAddressActivity activity);

  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as DetailContract.View2.
     */
    @BindsInstance
    Builder view(DetailContract.View2 view);

    AddOrEditAddressComponent build();
  }
}
