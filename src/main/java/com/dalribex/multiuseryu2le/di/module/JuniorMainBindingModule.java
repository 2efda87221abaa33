package com.dalribex.multiuseryu2le.di.module;

import app.contract.LaunchContract;
import com.dalribex.multiuseryu2le.mvp.model.JuniorMainModel;
import inject.BindsAnnotation;
import inject.DaggerModule;

@DaggerModule
public  abstract class JuniorMainBindingModule {

    /**
     * Abstract binding: LaunchContract.Model is served by the injected JuniorMainModel.
     */
    @BindsAnnotation
    abstract LaunchContract.Model bindPresenter(JuniorMainModel model);
}
