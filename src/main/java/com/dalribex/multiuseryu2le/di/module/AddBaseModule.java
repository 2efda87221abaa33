/*
 * Dagger module that keeps the PlainContract.View2 passed to its constructor and exposes
 * AddBaseModel as the PlainContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PlainContract;
import com.dalribex.multiuseryu2le.mvp.model.AddBaseModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class AddBaseModule {
  private PlainContract.View2 view;

  public AddBaseModule(PlainContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  PlainContract.View2 getView() {
    return this.view;
  }

  /**
   * Returns the injected AddBaseModel unchanged and only widens its static type to the contract
   * interface.
   */
  @Provides @ActivityScope
  PlainContract.Model bindModel(AddBaseModel model) {
    return model;
  }
}
