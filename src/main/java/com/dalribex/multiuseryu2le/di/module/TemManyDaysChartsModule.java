package com.dalribex.multiuseryu2le.di.module;

import app.contract.ChartDataDownloadContract;
import com.dalribex.multiuseryu2le.mvp.model.TemManyDaysChartsModel;

@r2.h_2
public abstract class TemManyDaysChartsModule {
    /**
     * Has no body or state. It pairs TemManyDaysChartsModel with ChartDataDownloadContract.Model.
     */
    @r2.a_2
    abstract ChartDataDownloadContract.Model bindTemManyDaysChartsPresenter(TemManyDaysChartsModel model);
}
