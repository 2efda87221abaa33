/*
 * Stores the RelationSuperiorContract.View2 given to its constructor and exposes it, together with
 * RelationSuperiorModel as RelationSuperiorContract.Model, as @ActivityScope bindings.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.RelationSuperiorContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationSuperiorModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class RelationSuperiorModule {
    private RelationSuperiorContract.View2 instance;

    public RelationSuperiorModule(RelationSuperiorContract.View2 instance) { this.instance = instance;}

    @Provides
    @ActivityScope
    RelationSuperiorContract.View2 provideInstance(){
        return instance;
    }

    @Provides
    @ActivityScope
    RelationSuperiorContract.Model bindModel(RelationSuperiorModel model){
        return model;
    }


}
