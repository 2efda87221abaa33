/*
 * Binds LogFeedingChartModel as the PondFeedingContract.Model implementation; the graph must be
 * able to construct LogFeedingChartModel.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondFeedingContract;
import com.dalribex.multiuseryu2le.mvp.model.LogFeedingChartModel;

@dagger.Module
public abstract class LogFeedingChartModule {
    @dagger.Binds
    abstract PondFeedingContract.Model bindLogFeedingChartPresenter(LogFeedingChartModel model);
}
