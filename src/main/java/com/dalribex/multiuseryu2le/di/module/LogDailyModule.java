/*
 * Dagger module that keeps the LogDailyApi.LogDailyView given at construction and exposes
 * LogDailyModel as the LogDailyApi.LogDailyContractModel implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LogDailyApi;
import com.dalribex.multiuseryu2le.mvp.model.LogDailyModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogDailyModule {
  private LogDailyApi.LogDailyView view;

  public LogDailyModule(LogDailyApi.LogDailyView view) {
    this.view = view;
  }

  @Provides @ActivityScope
  LogDailyApi.LogDailyView getView() {
    return this.view;
  }

  @Provides @ActivityScope
  LogDailyApi.LogDailyContractModel bindModel(LogDailyModel model) {
    return model;
  }
}
