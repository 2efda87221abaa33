package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationContract2;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureManagerModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that TemTreasureManagerModel stands in
 * for BaseStationContract2.BaseStationModel2.
 */
@DaggerModule
public abstract class TemTreasureManagerBindingModule {

    @BindsAnnotation
    abstract BaseStationContract2.BaseStationModel2 bindTemTreasureManager(TemTreasureManagerModel temTreasureManagerM);
}
