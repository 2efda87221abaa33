package com.dalribex.multiuseryu2le.di.module;

import app.contract.ZXingResultContract;
import com.dalribex.multiuseryu2le.mvp.model.ZXingResultModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * ZXingResultViewProviderFactory.
 */
@Module
public class ZXingResultModule {
  private ZXingResultContract.View2 view;

  public ZXingResultModule(ZXingResultContract.View2 view) {
    this.view = view;
  }

  /**
   * Despite the name, this hands out the view given to the constructor.
   */
  @Provides @ActivityScope
  ZXingResultContract.View2 providePresenter() {
    return this.view;
  }

  @Provides @ActivityScope
  ZXingResultContract.Model bindModel(ZXingResultModel model) {
    return model;
  }
}
