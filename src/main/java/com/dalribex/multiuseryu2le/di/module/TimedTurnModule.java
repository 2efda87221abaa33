/*
 * Dagger module that keeps the UploadContract.View2 passed at construction and binds
 * TimedTurnModel as the UploadContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class TimedTurnModule {
  private UploadContract.View2 view;

  public TimedTurnModule(UploadContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  UploadContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  UploadContract.Model bindModel(TimedTurnModel model) {
    return model;
  }
}
