package com.dalribex.multiuseryu2le.di.module;

import app.contract.WaterLogContract;
import com.dalribex.multiuseryu2le.mvp.model.LogWaterModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

@DaggerModule
public class LogWaterModule {
    /**
     * Set only by the constructor. A null view is accepted here and fails later in the view
     * factory's null check.
     */
    private WaterLogContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public LogWaterModule(WaterLogContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is. A null view is only caught when the view factory
     * checks it.
     */
    @DaggerProvides
    @ActivityScope
    WaterLogContract.View2 getView() {
        return view;
    }
    /**
     * Returns the injected LogWaterModel unchanged as the WaterLogContract.Model.
     */
    @DaggerProvides
    @ActivityScope
    WaterLogContract.Model providePresenter(LogWaterModel model){
        return model;
    }

}
