/*
 * Carries an EmptyPageContract.View2 set by the constructor and supplies it, along with a LogModel
 * as EmptyPageContract.Model, through @ActivityScope provider methods.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyPageContract;
import com.dalribex.multiuseryu2le.mvp.model.LogModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LogModule {
    private EmptyPageContract.View2 instance;

    public LogModule(EmptyPageContract.View2 instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    EmptyPageContract.View2 provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    EmptyPageContract.Model bindModel(LogModel model){
        return model;
    }


}
