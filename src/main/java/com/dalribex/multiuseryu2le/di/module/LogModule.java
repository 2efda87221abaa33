package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyPageContract;
import com.dalribex.multiuseryu2le.mvp.model.LogModel;
import dagger.Module;
import dagger.Provides;
import scope.ActivityScope;

/**
 * Keeps the view from its constructor, so the component needs this instance. Within one
 * ActivityScope component, each binding resolves once.
 */
@Module
public class LogModule {
    private EmptyPageContract.View instance;

    public LogModule(EmptyPageContract.View instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    EmptyPageContract.View provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    EmptyPageContract.Model bindModel(LogModel model){
        return model;
    }


}
