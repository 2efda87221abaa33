package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDailyApi;
import com.dalribex.multiuseryu2le.mvp.model.LogDailyModel;
import annotation.DaggerModule;
import annotation.DaggerProvides;
import scope.ActivityScope;

/**
 * Keeps the constructor's view without checking it for null.
 */
@DaggerModule
public class LogDailyModule {
  private LogDailyApi.LogDailyView view;

  public LogDailyModule(LogDailyApi.LogDailyView view) {
    this.view = view;
  }

  @DaggerProvides @ActivityScope
  LogDailyApi.LogDailyView getView() {
    return this.view;
  }

  /**
   * Returns its argument unchanged, so LogDailyContractModel and LogDailyModel are one instance.
   */
  @DaggerProvides @ActivityScope
  LogDailyApi.LogDailyContractModel bindModel(LogDailyModel model) {
    return model;
  }
}
