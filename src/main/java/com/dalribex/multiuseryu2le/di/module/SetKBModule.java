package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceWorkParamsContract;
import com.dalribex.multiuseryu2le.mvp.model.SetKBModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Keeps the constructor's view. A null view passes here and fails later in the not-null check of
 * SetKBViewProviderFactory.
 */
@Module
public class SetKBModule {
  private DeviceWorkParamsContract.View2 view;

  public SetKBModule(DeviceWorkParamsContract.View2 view) {
    this.view = view;
  }

  /**
   * Despite the name, this hands out the view given to the constructor.
   */
  @Provides @ActivityScope
  DeviceWorkParamsContract.View2 providePresenter() {
    return this.view;
  }

  @Provides @ActivityScope
  DeviceWorkParamsContract.Model bindModel(SetKBModel model) {
    return model;
  }
}
