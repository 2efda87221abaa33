package com.dalribex.multiuseryu2le.di.module;

import app.contract.AdsDeviceContract;
import com.dalribex.multiuseryu2le.mvp.model.AdsPlaylerModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that AdsPlaylerModel stands in for
 * AdsDeviceContract.Model.
 */
@DaggerModule
public abstract class AdsPlayerBindingModule {

    @BindsAnnotation
    abstract AdsDeviceContract.Model bindAdsPlayer(AdsPlaylerModel adsPlaylerM);
}
