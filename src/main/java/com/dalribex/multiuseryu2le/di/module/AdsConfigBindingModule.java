/*
 * Tells Dagger to satisfy requests for MainContract.Model with the AdsConfigModel instance it
 * supplies.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.MainContract;
import com.dalribex.multiuseryu2le.mvp.model.AdsConfigModel;
import dagger.Module;
import dagger.Binds;

@Module
public abstract class AdsConfigBindingModule {

    @Binds
    abstract MainContract.Model bindAdsConfig(AdsConfigModel adsConfigM);
}
