/*
 * Dagger module that keeps the CastMiaoFishContract.View2 passed at construction and binds
 * LogCastMiaoFishModel as the CastMiaoFishContract.Model implementation.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CastMiaoFishContract;
import com.dalribex.multiuseryu2le.mvp.model.LogCastMiaoFishModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogCastMiaoFishModule {
  private CastMiaoFishContract.View2 view;

  /**
   * The view is stored as is; a null value passes here and fails later at the view factory's null
   * check.
   */
  public LogCastMiaoFishModule(CastMiaoFishContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  CastMiaoFishContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  CastMiaoFishContract.Model bindModel(LogCastMiaoFishModel model) {
    return model;
  }
}
