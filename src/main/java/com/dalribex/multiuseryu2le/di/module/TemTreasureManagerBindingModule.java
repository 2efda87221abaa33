/*
 * Lets Dagger supply TemTreasureManagerModel wherever BaseStationContract2.BaseStationModel2 is
 * requested; the abstract method itself never executes.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationContract2;
import com.dalribex.multiuseryu2le.mvp.model.TemTreasureManagerModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class TemTreasureManagerBindingModule {

    @Binds
    abstract BaseStationContract2.BaseStationModel2 bindTemTreasureManager(TemTreasureManagerModel temTreasureManagerM);
}
