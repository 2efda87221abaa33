/*
 * Dagger module that keeps the EmptyLogContract.View2 given at construction and binds ChartModel
 * as the EmptyLogContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.ChartModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class ChartModule {
  private EmptyLogContract.View2 view;

  /**
   * Accepts null, but the view factory's null check on getView then fails.
   */
  public ChartModule(EmptyLogContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  EmptyLogContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  EmptyLogContract.Model bindModel(ChartModel model) {
    return model;
  }
}
