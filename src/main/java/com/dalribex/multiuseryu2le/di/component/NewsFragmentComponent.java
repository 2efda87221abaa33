package com.dalribex.multiuseryu2le.di.component;

import app.contract.NewsContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.di.module.NewsBindingModule;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.NewsFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped bindings live as long as one built component. AppComponent supplies the shared services.
 */
@FragmentScope
@Component(
  modules = {NewsBindingModule.class},
  dependencies = {AppComponent.class}
)
public interface NewsFragmentComponent {
  // Each built component keeps its own scoped objects, so injecting twice through one component
  // shares them.
  void inject(NewsFragment fragment);

  // Both appComponent and newsView must be called before build().
  @Component.Builder
  interface Builder {
    /**
     * Required. build() fails with IllegalStateException if it is missing, because every shared
     * service comes from this dependency.
     */
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as NewsContract.NewsView and can be injected wherever that type
     * is requested.
     */
    @BindsInstance
    Builder newsView(NewsContract.NewsView view);

    NewsFragmentComponent build();
  }
}
