/*
 * Maps AdsDeviceContract.Model to AdsPlaylerModel for Dagger; the abstract method is only a
 * declaration and never runs.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AdsDeviceContract;
import com.dalribex.multiuseryu2le.mvp.model.AdsPlaylerModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class AdsPlayerBindingModule {

    @Binds
    abstract AdsDeviceContract.Model bindAdsPlayer(AdsPlaylerModel adsPlaylerM);
}
