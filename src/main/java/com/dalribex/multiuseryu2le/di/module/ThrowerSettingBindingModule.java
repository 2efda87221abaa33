package com.dalribex.multiuseryu2le.di.module;

import app.contract.VideoUploadContract;
import com.dalribex.multiuseryu2le.mvp.model.ThrowerSettingModel;
import dagger.Module;
import dagger.Binds;

/**
 * This class is abstract with no state. It only declares that ThrowerSettingModel stands in for
 * VideoUploadContract.VideoUploadModel.
 */
@Module
public abstract class ThrowerSettingBindingModule {

    @Binds
    abstract VideoUploadContract.VideoUploadModel bindThrowerSetting(ThrowerSettingModel throwerSettingM);
}
