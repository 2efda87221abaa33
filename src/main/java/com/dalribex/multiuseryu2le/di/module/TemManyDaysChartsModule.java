/*
 * Binds TemManyDaysChartsModel to ChartDataDownloadContract.Model, so requests for that interface
 * get the model from the graph.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartDataDownloadContract;
import com.dalribex.multiuseryu2le.mvp.model.TemManyDaysChartsModel;

@dagger.Module
public abstract class TemManyDaysChartsModule {
    @dagger.Binds
    abstract ChartDataDownloadContract.Model bindTemManyDaysChartsPresenter(TemManyDaysChartsModel model);
}
