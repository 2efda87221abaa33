package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.Module;
import dagger.Provides;
import scope.ActivityScope;

/**
 * Binds the same UploadContract types as TimedTurnAltModule, so the two cannot share one component
 * without a duplicate-binding error.
 */
@Module
public class TimedTurnModule {

    private UploadContract.View instance;

    public TimedTurnModule(UploadContract.View instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    UploadContract.View provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    UploadContract.Model bindModel(TimedTurnModel model){
        return model;
    }

}
