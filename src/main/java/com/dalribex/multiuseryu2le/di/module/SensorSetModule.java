/*
 * Exposes to a Dagger graph the AlarmAgreeContract view given at construction and an injected
 * SensorSetModel as AlarmAgreeContract.Model, both marked ActivityScope. The view is stored
 * without a null check.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmAgreeContract;
import com.dalribex.multiuseryu2le.mvp.model.SensorSetModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class SensorSetModule {
    private AlarmAgreeContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public SensorSetModule(AlarmAgreeContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AlarmAgreeContract.View2 getView() {
        return view;
    }
    /**
     * Returns the model unchanged; it only widens the type to the interface.
     */
    @Provides
    @ActivityScope
    AlarmAgreeContract.Model providePresenter(SensorSetModel model){
        return model;
    }

}
