package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondFeedingContract;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingChartModel;

@r2.h_2
public abstract class LogFeedingChartModule {
    /**
     * Has no body or state. It pairs LogFeedingChartModel with PondFeedingContract.Model.
     */
    @r2.a_2
    abstract PondFeedingContract.Model bindLogFeedingChartPresenter(LogFeedingChartModel model);
}
