/*
 * Supplies a Dagger graph with the LoginContract view stored at construction and an injected
 * LoginModel as LoginContract.Model, both marked ActivityScope. The view is stored without a null
 * check.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.LoginContract;
import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 登录的dagger引入
 */
@Module
public class LoginModule {
    private LoginContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    LoginContract.View2 getView(){
        return view;
    }
    /**
     * The model comes back unchanged, only retyped to the contract interface.
     */
    @Provides
    @ActivityScope
    LoginContract.Model providePresenter(LoginModel model){
        return model;
    }

}
