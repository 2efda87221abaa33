/*
 * Exposes to a Dagger graph the WaterLogContract view passed in at construction, and an injected
 * LogWaterModel as the contract's Model, both ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.WaterLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogWaterModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogWaterModule {
    private WaterLogContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public LogWaterModule(WaterLogContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    WaterLogContract.View2 getView() {
        return view;
    }
    /**
     * Returns the injected model as is, typed to the contract interface.
     */
    @Provides
    @ActivityScope
    WaterLogContract.Model providePresenter(LogWaterModel model){
        return model;
    }

}
