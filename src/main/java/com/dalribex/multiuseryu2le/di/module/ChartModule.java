package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyLogContract;
import com.dalribex.multiuseryu2le.mvp.model.ChartModel;
import annotation.DaggerModule;
import annotation.DaggerProvides;
import scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * ChartViewProviderFactory.
 */
@DaggerModule
public class ChartModule {
  private EmptyLogContract.View2 view;

  public ChartModule(EmptyLogContract.View2 view) {
    this.view = view;
  }

  @DaggerProvides @ActivityScope
  EmptyLogContract.View2 getView() {
    return this.view;
  }

  @DaggerProvides @ActivityScope
  EmptyLogContract.Model bindModel(ChartModel model) {
    return model;
  }
}
