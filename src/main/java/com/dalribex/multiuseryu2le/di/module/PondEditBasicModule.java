/*
 * Gives a Dagger graph the EmptyContract view passed at construction and an injected
 * PondEditBasicModel typed as EmptyContract.Model, both under ActivityScope. The view is stored
 * unchecked.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyContract;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBasicModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class PondEditBasicModule {
    private EmptyContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public PondEditBasicModule(EmptyContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    EmptyContract.View2 getView() {
        return view;
    }
    /**
     * Returns the model as received; no setup happens here.
     */
    @Provides
    @ActivityScope
    EmptyContract.Model providePresenter(PondEditBasicModel model){
        return model;
    }

}
