/*
 * Binds StatisticsContract.Model to TemTreasureCalibrationModel, so Dagger injects that model
 * wherever the contract type is requested.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.StatisticsContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureCalibrationModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class TemTreasureCalibrationBindingModule {

    @Binds
    abstract StatisticsContract.Model bindTemTreasureCalibration(TemTreasureCalibrationModel temTreasureCalibrationM);
}
