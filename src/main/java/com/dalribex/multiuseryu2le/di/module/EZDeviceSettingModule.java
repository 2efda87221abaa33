/*
 * Supplies the PondContract view given at construction and an injected EZDeviceSettingModel as
 * PondContract.PondModel to a Dagger graph.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PondContract;
import com.dalribex.multiuseryu2le.mvp.model.EZDeviceSettingModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class EZDeviceSettingModule {
    private PondContract.PondView view;

    //这里就用一个带参的构造方法来获取view类
    public EZDeviceSettingModule(PondContract.PondView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    PondContract.PondView getView() {
        return view;
    }
    /**
     * Hands back the same object it receives, typed as the contract interface.
     */
    @Provides
    @ActivityScope
    PondContract.PondModel providePresenter(EZDeviceSettingModel model){
        return model;
    }

}
