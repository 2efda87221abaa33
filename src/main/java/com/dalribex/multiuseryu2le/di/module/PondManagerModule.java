package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondManagerContract;
import com.dalribex.multiuseryu2le.mvp.model.PondManagerModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * PondManagerViewProviderFactory.
 */
@Module
public class PondManagerModule {
  private PondManagerContract.PondManagerContractView view;

  public PondManagerModule(PondManagerContract.PondManagerContractView view) {
    this.view = view;
  }

  /**
   * Despite the name, this hands out the view given to the constructor.
   */
  @Provides @ActivityScope
  PondManagerContract.PondManagerContractView providePresenter() {
    return this.view;
  }

  @Provides @ActivityScope
  PondManagerContract.Model bindModel(PondManagerModel model) {
    return model;
  }
}
