/*
 * Exposes to a Dagger graph the NoopContract view given at construction and an injected
 * PondEditBreedModel as NoopContract.Model, both marked ActivityScope. The view is stored
 * unchecked.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.NoopContract;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBreedModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class PondEditBreedModule {
    private NoopContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public PondEditBreedModule(NoopContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    NoopContract.View2 getView() {
        return view;
    }
    /**
     * Returns the model unchanged, typed to the contract interface.
     */
    @Provides
    @ActivityScope
    NoopContract.Model providePresenter(PondEditBreedModel model){
        return model;
    }

}
