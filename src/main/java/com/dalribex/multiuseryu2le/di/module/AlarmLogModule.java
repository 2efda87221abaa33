package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmLogContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmLogModel;
import dagger.Module;
import dagger.Provides;
import scope.ActivityScope;

/**
 * Holds the view given at construction, so the component must be handed this module instance and
 * cannot create it.
 */
@Module
public class AlarmLogModule {
    private AlarmLogContract.View instance;

    public AlarmLogModule(AlarmLogContract.View instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    AlarmLogContract.View provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    AlarmLogContract.Model bindModel(AlarmLogModel model){
        return model;
    }


}
