package com.dalribex.multiuseryu2le.di.module;

import app.contract.MainContract;
import com.dalribex.multiuseryu2le.mvp.model.AdsConfigModel;
import inject.DaggerModule;
import inject.BindsAnnotation;

/**
 * This class is abstract with no state. It only declares that AdsConfigModel stands in for
 * MainContract.Model.
 */
@DaggerModule
public abstract class AdsConfigBindingModule {

    @BindsAnnotation
    abstract MainContract.Model bindAdsConfig(AdsConfigModel adsConfigM);
}
