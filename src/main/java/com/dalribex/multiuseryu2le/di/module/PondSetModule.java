/*
 * Dagger module for the pond settings screen: it keeps the PermissionContract.View2 given at
 * construction and binds PondSetModel as the PermissionContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PermissionContract;
import com.dalribex.multiuseryu2le.mvp.model.PondSetModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class PondSetModule {
  private PermissionContract.View2 view;

  public PondSetModule(PermissionContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  PermissionContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  PermissionContract.Model bindModel(PondSetModel model) {
    return model;
  }
}
