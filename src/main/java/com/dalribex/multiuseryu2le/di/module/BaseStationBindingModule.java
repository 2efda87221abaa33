package com.dalribex.multiuseryu2le.di.module;

import app.contract.BaseStationContract;
import com.dalribex.multiuseryu2le.mvp.model.BaseStationModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class BaseStationBindingModule {

    /**
     * Abstract binding: requests for BaseStationContract.Model resolve to BaseStationModel.
     */
    @BindsAnnotation
    abstract BaseStationContract.Model bindPresenter(BaseStationModel model);
}
