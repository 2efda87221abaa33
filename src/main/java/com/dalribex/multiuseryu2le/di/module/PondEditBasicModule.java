package com.dalribex.multiuseryu2le.di.module;

import app.contract.EmptyContract;
import com.dalribex.multiuseryu2le.mvp.model.PondEditBasicModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

@DaggerModule
public class PondEditBasicModule {
    private EmptyContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public PondEditBasicModule(EmptyContract.View2 view) {
        this.view = view;
    }

    @DaggerProvides
    @ActivityScope
    EmptyContract.View2 getView() {
        return view;
    }
    /**
     * Returns the injected model unchanged, so PondEditBasicModel serves as EmptyContract.Model
     * for this scope.
     */
    @DaggerProvides
    @ActivityScope
    EmptyContract.Model providePresenter(PondEditBasicModel model){
        return model;
    }

}
