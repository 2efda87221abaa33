/*
 * Gives a Dagger graph the DeviceStatusContract view passed at construction and an injected
 * SensorCalibrationModel typed as DeviceStatusContract.Model, both under ActivityScope. The
 * constructor accepts a null view without complaint.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceStatusContract;
import com.dalribex.multiuseryu2le.mvp.model.SensorCalibrationModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class SensorCalibrationModule {
    private DeviceStatusContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public SensorCalibrationModule(DeviceStatusContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    DeviceStatusContract.View2 getView() {
        return view;
    }
    /**
     * Passes the model through unchanged, typed to the contract interface.
     */
    @Provides
    @ActivityScope
    DeviceStatusContract.Model providePresenter(SensorCalibrationModel model){
        return model;
    }

}
