package com.dalribex.multiuseryu2le.di.module;

import app.contract.HomeContract;
import com.dalribex.multiuseryu2le.mvp.model.HomeModel;

@r2.h_2
public class HomeModule {
    /**
     * Set only by the constructor. provideHomeView returns it unchanged, so a null fails only when
     * requested.
     */
    private HomeContract.View2 view;

    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    HomeContract.View2 provideHomeView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    HomeContract.Model provideHomePresenter(HomeModel model) {
        return model;
    }
}
