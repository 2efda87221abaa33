package com.dalribex.multiuseryu2le.di.component;

import app.contract.TerminalContract;

import com.jess.arms.di.component.AppComponent;
import com.dalribex.multiuseryu2le.mvp.ui.fragment.JuniorTemTreasureFragment;

import dagger.BindsInstance;
import dagger.Component;

import com.jess.arms.di.scope.FragmentScope;

/**
 * Scoped bindings live as long as one built component. AppComponent supplies the shared services;
 * there is no module, the view is bound as an instance.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class})
public interface JuniorTemTreasureComponent {
  void inject(JuniorTemTreasureFragment fragment);

  // Both appComponent and view must be called before build().
  @Component.Builder
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    /**
     * The passed object is bound as TerminalContract.View2 and can be injected wherever that type
     * is requested.
     */
    @BindsInstance
    Builder view(TerminalContract.View2 view);

    JuniorTemTreasureComponent build();
  }
}
