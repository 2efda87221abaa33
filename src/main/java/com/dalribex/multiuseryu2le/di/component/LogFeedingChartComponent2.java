package com.dalribex.multiuseryu2le.di.component;

import app.contract.PondFeedingContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.LogFeedingChartModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.LogFeedingChartFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped bindings live as long as one built component. AppComponent supplies the shared services.
 */
@FragmentScope
@Component(
  modules = {LogFeedingChartModule.class},
  dependencies = {AppComponent.class}
)
public interface LogFeedingChartComponent2 {
  // The fragment setter binds the view contract, which joins the LogFeedingChartModule and
  // AppComponent bindings for this injection.
  void inject(LogFeedingChartFragment fragment);

  // Both appComponent and fragment must be called before build().
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as PondFeedingContract.View2 and can be injected wherever that
     * type is requested.
     */
    @BindsInstance
    Builder fragment(PondFeedingContract.View2 view);

    LogFeedingChartComponent2 build();
  }
}
