/*
 * Supplies the JuniorTokenContract.View2 passed at construction and binds RelationJuniorModel as
 * JuniorTokenContract.Model, each under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.JuniorTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationJuniorModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class RelationJuniorModule {

    private JuniorTokenContract.View2 presenter;

    public RelationJuniorModule(JuniorTokenContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    JuniorTokenContract.View2 provideRelationJuniorView() {
        // Returns the same stored object on every call; RelationJuniorViewFactory throws if it is
        // null.
        return presenter;
    }

    @ActivityScope
    @Provides
    JuniorTokenContract.Model bindRelationJunior(RelationJuniorModel relationJuniorLM) {
        // The model is returned unchanged.
        return relationJuniorLM;
    }
}
