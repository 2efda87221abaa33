package com.dalribex.multiuseryu2le.di.module;

import app.contract.StatisticsContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureCalibrationModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that TemTreasureCalibrationModel stands
 * in for StatisticsContract.Model.
 */
@DaggerModule
public abstract class TemTreasureCalibrationBindingModule {

    @BindsAnnotation
    abstract StatisticsContract.Model bindTemTreasureCalibration(TemTreasureCalibrationModel temTreasureCalibrationM);
}
