/*
 * Abstract Dagger module that binds ManyDaysChartModel as the ChartExportContract.Model
 * implementation; it holds no view.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartExportContract;
import com.dalribex.multiuseryu2le.mvp.model.ManyDaysChartModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class ManyDaysChartModule {
  @Binds
  abstract ChartExportContract.Model bindModel(ManyDaysChartModel model);
}
