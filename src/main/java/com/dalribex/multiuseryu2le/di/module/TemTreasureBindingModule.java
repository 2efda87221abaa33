package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationListContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that TemTreasureModel stands in for
 * BaseStationListContract.Model.
 */
@DaggerModule
public abstract class TemTreasureBindingModule {

    @BindsAnnotation
    abstract BaseStationListContract.Model bindTemTreasure(TemTreasureModel temTreasureM);
}
