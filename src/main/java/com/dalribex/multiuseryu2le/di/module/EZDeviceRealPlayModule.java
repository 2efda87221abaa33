/*
 * Feeds a Dagger graph the DeviceOperaLogContract view passed to the constructor and serves an
 * injected EZDeviceRealPlayModel as the contract's model, both marked ActivityScope. The
 * constructor accepts null without checking.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.DeviceOperaLogContract;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceRealPlayModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class EZDeviceRealPlayModule {
    private DeviceOperaLogContract.DeviceOperaLogView view;

    //这里就用一个带参的构造方法来获取view类
    public EZDeviceRealPlayModule(DeviceOperaLogContract.DeviceOperaLogView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    DeviceOperaLogContract.DeviceOperaLogView getView(){
        return view;
    }
    /**
     * Returns the argument unchanged; its only job is to expose the model class under the
     * interface type.
     */
    @Provides
    @ActivityScope
    DeviceOperaLogContract.DeviceOperaLogModel providePresenter(EZDeviceRealPlayModel model){
        return model;
    }

}
