package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartExportContract;
import com.dalribex.multiuseryu2le.mvp.model.ManyDaysChartModel;
import annotation.BindsAnnotation;
import annotation.DaggerModule;

/**
 * Only pairs ManyDaysChartModel with ChartExportContract.Model. There is no view and no instance
 * state.
 */
@DaggerModule
public abstract class ManyDaysChartModule {
  @BindsAnnotation
  abstract ChartExportContract.Model bindModel(ManyDaysChartModel model);
}
