/*
 * Dagger module for the video list screen: it keeps the VideoTokenContract.VideoTokenView given at
 * construction and exposes EZVideoListModel as the VideoTokenContract.VideoTokenModel.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.VideoTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.EZVideoListModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class EZVideoListModule {
  private VideoTokenContract.VideoTokenView view;

  /**
   * The view is kept as given; a null one makes the view factory's null check throw.
   */
  public EZVideoListModule(VideoTokenContract.VideoTokenView view) {
    this.view = view;
  }

  @Provides @ActivityScope
  VideoTokenContract.VideoTokenView getView() {
    return this.view;
  }

  @Provides @ActivityScope
  VideoTokenContract.VideoTokenModel bindModel(EZVideoListModel model) {
    return model;
  }
}
