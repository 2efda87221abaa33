/*
 * Offers the PasswordContract.View2 given to its constructor and binds HostInfoModel as
 * PasswordContract.Model, both scoped to ActivityScope.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.PasswordContract;
import com.dalribex.multiuseryu2le.mvp.model.HostInfoModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class HostInfoModule {

    private PasswordContract.View2 presenter;

    public HostInfoModule(PasswordContract.View2 presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    @Provides
    PasswordContract.View2 provideHostInfoView() {
        // Returns the same object on every call; HostInfoViewFactory throws if it is null.
        return presenter;
    }

    @ActivityScope
    @Provides
    PasswordContract.Model bindHostInfo(HostInfoModel hostInfoM) {
        return hostInfoM;
    }
}
