/*
 * Carries the HomeContract.View2 handed to its constructor into the graph and exposes HomeModel as
 * the HomeContract.Model. HomePresenterFactory calls provideHomePresenter to resolve the model.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeContract;
import com.dalribex.multiuseryu2le.mvp.model.HomeModel;

@dagger.Module
public class HomeModule {
    private HomeContract.View2 view;

    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    HomeContract.View2 provideHomeView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    HomeContract.Model provideHomePresenter(HomeModel model) {
        return model;
    }
}
