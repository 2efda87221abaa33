package com.dalribex.multiuseryu2le.di.module;

import app.contract.JuniorTokenContract;
import com.dalribex.multiuseryu2le.mvp.model.RelationJuniorModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and hands back that same object.
 * RelationJuniorViewFactory throws if it is null.
 */
@DaggerModule
public class RelationJuniorModule {

    private JuniorTokenContract.View2 presenter;

    public RelationJuniorModule(JuniorTokenContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    JuniorTokenContract.View2 provideRelationJuniorView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    JuniorTokenContract.Model bindRelationJunior(RelationJuniorModel relationJuniorLM) {
        return relationJuniorLM;
    }
}
