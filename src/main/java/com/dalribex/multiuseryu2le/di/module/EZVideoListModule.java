package com.dalribex.multiuseryu2le.di.module;

import app.contract.VideoTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.EZVideoListModel;
import annotation.DaggerModule;
import annotation.DaggerProvides;
import scope.ActivityScope;

/**
 * Keeps the view passed to the constructor. Null is accepted here and fails only when
 * EZVideoListViewProviderFactory asks for the view.
 */
@DaggerModule
public class EZVideoListModule {
  private VideoTokenContract.VideoTokenView view;

  public EZVideoListModule(VideoTokenContract.VideoTokenView view) {
    this.view = view;
  }

  @DaggerProvides @ActivityScope
  VideoTokenContract.VideoTokenView getView() {
    return this.view;
  }

  @DaggerProvides @ActivityScope
  VideoTokenContract.VideoTokenModel bindModel(EZVideoListModel model) {
    return model;
  }
}
