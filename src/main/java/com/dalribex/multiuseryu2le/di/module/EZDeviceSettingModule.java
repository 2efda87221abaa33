package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondContract;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceSettingModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

@DaggerModule
public class EZDeviceSettingModule {
    private PondContract.PondView view;

    //这里就用一个带参的构造方法来获取view类
    public EZDeviceSettingModule(PondContract.PondView view) {
        this.view = view;
    }

    /**
     * Returns the constructor's PondView as is. A null view is only caught by the view factory's
     * check.
     */
    @DaggerProvides
    @ActivityScope
    PondContract.PondView getView() {
        return view;
    }
    /**
     * Hands the injected EZDeviceSettingModel back unchanged as PondContract.PondModel for this
     * scope.
     */
    @DaggerProvides
    @ActivityScope
    PondContract.PondModel providePresenter(EZDeviceSettingModel model){
        return model;
    }

}
