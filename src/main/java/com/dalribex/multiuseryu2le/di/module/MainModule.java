package com.dalribex.multiuseryu2le.di.module;

import app.contract.AppUpdateContract;
import com.dalribex.multiuseryu2le.mvp.model.MainModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * MainViewProviderFactory.
 */
@Module
public class MainModule {
  private AppUpdateContract.View2 view;

  public MainModule(AppUpdateContract.View2 view) {
    this.view = view;
  }

  @Provides @ActivityScope
  AppUpdateContract.View2 getView() {
    return this.view;
  }

  @Provides @ActivityScope
  AppUpdateContract.Model bindModel(MainModel model) {
    return model;
  }
}
