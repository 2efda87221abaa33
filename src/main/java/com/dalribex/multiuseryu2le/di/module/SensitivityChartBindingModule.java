/*
 * Maps SensitivityChartContract.Model to SensitivityChartModel with @Binds, so Dagger serves
 * requests for the interface with the concrete model.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.SensitivityChartContract;
import com.dalribex.multiuseryu2le.mvp.model.SensitivityChartModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class SensitivityChartBindingModule {
    @Binds
    abstract SensitivityChartContract.Model bindModel(SensitivityChartModel model);
}
