/*
 * Provides the TecherContract.View2 given to its constructor and binds RelationModel as
 * TecherContract.Model, both under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.TecherContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class RelationModule {

    private TecherContract.View2 presenter;

    public RelationModule(TecherContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    TecherContract.View2 provideRelationView() {
        // Returns the same stored object each call; this module holds no other state.
        return presenter;
    }

    @ActivityScope
    @Provides
    TecherContract.Model bindRelation(RelationModel relationM) {
        return relationM;
    }
}
