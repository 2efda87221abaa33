package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract;
import com.dalribex.multiuseryu2le.mvp.model.HostInfoModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * Holds the view given to the constructor and returns that same object. HostInfoViewFactory throws
 * if it is null.
 */
@DaggerModule
public class HostInfoModule {

    private PasswordContract.View2 presenter;

    public HostInfoModule(PasswordContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @DaggerProvides
    PasswordContract.View2 provideHostInfoView() {
        return presenter;
    }

    @ActivityScope
    @DaggerProvides
    PasswordContract.Model bindHostInfo(HostInfoModel hostInfoM) {
        return hostInfoM;
    }
}
