/*
 * Dagger module that carries a CameraInfoContract.CameraInfoView given to its constructor. It
 * offers that view, plus an EZCameraListForSdkModel upcast to CameraInfoContract.CameraInfoModel,
 * as @ActivityScope bindings.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.CameraInfoContract;
import com.dalribex.multiuseryu2le.mvp.model.EZCameraListForSdkModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class EZCameraListForSdkModule {
    private CameraInfoContract.CameraInfoView instance;

    public EZCameraListForSdkModule(CameraInfoContract.CameraInfoView instance) { this.instance = instance;}

    @Provides
    @ActivityScope
    CameraInfoContract.CameraInfoView provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    CameraInfoContract.CameraInfoModel bindModel(EZCameraListForSdkModel model){
        return model;
    }
}
