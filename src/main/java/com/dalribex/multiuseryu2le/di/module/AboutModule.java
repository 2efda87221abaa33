/*
 * Dagger module for the about screen: it keeps the UpdateContract.View2 given at construction and
 * exposes AboutModel as the UpdateContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UpdateContract;
import com.dalribex.multiuseryu2le.mvp.model.AboutModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class AboutModule {
  private UpdateContract.View2 view;

  /**
   * The view is stored as given; a null one is caught only when the view factory null-checks
   * getView.
   */
  public AboutModule(UpdateContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  UpdateContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  UpdateContract.Model bindModel(AboutModel model) {
    return model;
  }
}
