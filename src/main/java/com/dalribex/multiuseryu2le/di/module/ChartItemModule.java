package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartDataExportContract;
import com.dalribex.multiuseryu2le.mvp.model.ChartItemModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * BaseViewProviderFactory.
 */
@Module
public class ChartItemModule {
  private ChartDataExportContract.View2 view;

  public ChartItemModule(ChartDataExportContract.View2 view) {
    this.view = view;
  }

  /**
   * Despite the name, this hands out the view given to the constructor.
   */
  @Provides @ActivityScope
  ChartDataExportContract.View2 providePresenter() {
    return this.view;
  }

  @Provides @ActivityScope
  ChartDataExportContract.Model bindModel(ChartItemModel model) {
    return model;
  }
}
