/*
 * Declares that Dagger should meet BaseStationListContract.Model requests with the
 * TemTreasureModel instance it supplies.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationListContract;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class TemTreasureBindingModule {

    @Binds
    abstract BaseStationListContract.Model bindTemTreasure(TemTreasureModel temTreasureM);
}
