/*
 * Dagger module that keeps the view given to its constructor and offers it at activity scope. It
 * also binds TimedTurnModel as UploadContract.Model.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UploadContract;
import com.dalribex.multiuseryu2le.mvp.model.TimedTurnModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class TimedTurnModule2 {

    private UploadContract.View2 instance;

    public TimedTurnModule2(UploadContract.View2 instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    UploadContract.View2 provideInstance(){
        // No null check here, so a null constructor argument comes back as null.
        return instance;
    }

    @Provides
    @ActivityScope
    UploadContract.Model bindModel(TimedTurnModel model){
        return model;
    }

}
