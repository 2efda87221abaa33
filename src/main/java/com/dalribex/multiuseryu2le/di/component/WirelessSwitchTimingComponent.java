package com.dalribex.multiuseryu2le.di.component;

import app.contract.DeviceSettingsContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.WirelessSwitchTimingFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped bindings live as long as one built component. AppComponent supplies the shared services;
 * there is no module, the view is bound as an instance.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class})
public interface WirelessSwitchTimingComponent {
  // Injects the fragment's @Inject members. With no module, only @Inject-constructed types,
  // AppComponent exposures and the bound view are available.
  void inject(WirelessSwitchTimingFragment fragment);

  // Both appComponent and dependency must be called before build().
  @Component.Builder
  interface Builder {
    /**
     * Dagger's generated setter throws NullPointerException on null.
     */
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as DeviceSettingsContract.View2 and can be injected wherever that
     * type is requested.
     */
    @BindsInstance
    Builder dependency(DeviceSettingsContract.View2 view);

    /**
     * Throws IllegalStateException if appComponent or dependency was not set.
     */
    WirelessSwitchTimingComponent build();
  }
}
