/*
 * Holds the UploadContract.View2 passed at construction and provides it, with TimedTurnModel as
 * UploadContract.Model, through two @ActivityScope methods.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class TimedTurnAltModule {

    /**
     * Set once; a null value fails only when a factory requests the view.
     */
    private UploadContract.View2 instance;

    public TimedTurnAltModule(UploadContract.View2 instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    UploadContract.View2 provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    UploadContract.Model bindModel(TimedTurnModel model){
        return model;
    }

}
