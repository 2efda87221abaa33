/*
 * Maps BaseStationContract.Model onto BaseStationModel for Dagger; the model class must itself be
 * constructible by the graph.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationContract;
import com.dalribex.multiuseryu2le.mvp.model.BaseStationModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class BaseStationBindingModule {

    @Binds
    abstract BaseStationContract.Model bindPresenter(BaseStationModel model);
}
