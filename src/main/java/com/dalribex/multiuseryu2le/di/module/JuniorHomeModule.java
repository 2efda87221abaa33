/*
 * Gives a Dagger graph the HomeFragmentContract view held from construction and an injected
 * JuniorHomeModel typed as HomeFragmentContract.Model, both under ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeFragmentContract;
import com.dalribex.multiuseryu2le.mvp.model.JuniorHomeModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class JuniorHomeModule {
    private HomeFragmentContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public JuniorHomeModule(HomeFragmentContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    HomeFragmentContract.View2 getView() {
        return view;
    }
    /**
     * Passes the model straight through; no wrapping or setup happens here.
     */
    @Provides
    @ActivityScope
    HomeFragmentContract.Model providePresenter(JuniorHomeModel model){
        return model;
    }

}
