/*
 * Dagger module for the suggestion screen: it keeps the ReportContract.View2 given at construction
 * and binds SuggestionModel as the ReportContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ReportContract;
import com.dalribex.multiuseryu2le.mvp.model.SuggestionModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class SuggestionModule {
  private ReportContract.View2 view;

  public SuggestionModule(ReportContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  ReportContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  ReportContract.Model bindModel(SuggestionModel model) {
    return model;
  }
}
