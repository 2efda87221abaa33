/*
 * Holds a PondSensorContract.View2 given at construction and provides it, along with
 * LogFeedingModel as the PondSensorContract.Model. LogFeedingPresenterFactory reaches the model
 * through provideLogFeedingPresenter, and the module instance must be passed in when the component
 * is built.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondSensorContract;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingModel;

@dagger.Module
public class LogFeedingModule {
    private PondSensorContract.View2 view;

    public LogFeedingModule(PondSensorContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    PondSensorContract.View2 provideLogFeedingView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    PondSensorContract.Model provideLogFeedingPresenter(LogFeedingModel model) {
        return model;
    }
}
