/*
 * Hands a Dagger graph the OxygenTimeContract view given to its constructor, and exposes a
 * Dagger-built BoundSetModel as the contract's Model, both under ActivityScope. The constructor
 * stores the view unchecked, so a null view is kept as is.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.OxygenTimeContract;
import com.dalribex.multiuseryu2le.mvp.model.BoundSetModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class BoundSetModule {
    private OxygenTimeContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public BoundSetModule(OxygenTimeContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    OxygenTimeContract.View2 getView() {
        return view;
    }
    @Provides
    @ActivityScope
    OxygenTimeContract.Model providePresenter(BoundSetModel model){
        return model;
    }

}
