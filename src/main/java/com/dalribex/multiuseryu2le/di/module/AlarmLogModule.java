/*
 * Supplies a view fixed at construction and exposes an AlarmLogModel as AlarmLogContract.Model,
 * with both bindings marked @ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlarmLogContract;
import com.dalribex.multiuseryu2le.mvp.model.AlarmLogModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class AlarmLogModule {
    /**
     * Set once by the constructor; a null here surfaces only when the view is requested, through
     * the factory's null check.
     */
    private AlarmLogContract.View2 instance;

    public AlarmLogModule(AlarmLogContract.View2 instance) {
        this.instance = instance;
    }

    @Provides
    @ActivityScope
    AlarmLogContract.View2 provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    AlarmLogContract.Model bindModel(AlarmLogModel model){
        return model;
    }


}
