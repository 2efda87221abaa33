/*
 * Tells Dagger that LaunchContract.Model requests are met by an injected JuniorMainModel.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LaunchContract;
import com.dalribex.multiuseryu2le.mvp.model.JuniorMainModel;
import dagger.Binds;
import dagger.Module;

@Module
public  abstract class JuniorMainBindingModule {

    @Binds
    abstract LaunchContract.Model bindPresenter(JuniorMainModel model);
}
