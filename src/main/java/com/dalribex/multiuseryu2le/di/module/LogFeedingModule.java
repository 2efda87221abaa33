package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondSensorContract;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingModel;

@r2.h_2
public class LogFeedingModule {
    /**
     * Set only by the constructor. A null here reaches no caller and fails only in the view
     * factory's null check.
     */
    private PondSensorContract.View2 view;

    public LogFeedingModule(PondSensorContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    PondSensorContract.View2 provideLogFeedingView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    PondSensorContract.Model provideLogFeedingPresenter(LogFeedingModel model) {
        return model;
    }
}
