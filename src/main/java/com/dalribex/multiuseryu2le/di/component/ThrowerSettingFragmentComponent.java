/*
 * Dagger generates the ThrowerSettingFragment injector from this interface, using AppComponent
 * services, ThrowerSettingBindingModule and the view passed to the builder. FragmentScope bindings
 * are made once per built component.
 */
package com.dalribex.multiuseryu2le.di.component;

import app.contract.VideoUploadContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.ThrowerSettingBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.ThrowerSettingFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

@FragmentScope
@Component(
  modules = {ThrowerSettingBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface ThrowerSettingFragmentComponent {
  void inject(ThrowerSettingFragment fragment);

  // appComponent and view must both be set before build, or the generated builder throws
  // IllegalStateException.
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as VideoUploadContract.VideoUploadView and can be injected
     * wherever that type is requested.
     */
    @BindsInstance
    Builder view(VideoUploadContract.VideoUploadView view);

    ThrowerSettingFragmentComponent build();
  }
}
