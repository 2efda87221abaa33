package com.dalribex.multiuseryu2le.di.module;

import app.contract.LoginContract;
import com.dalribex.multiuseryu2le.mvp.model.LoginModel;
import inject.DaggerModule;
import inject.DaggerProvides;
import scope.ActivityScope;

/**
 * 登录的dagger引入
 */
@DaggerModule
public class LoginModule {
    private LoginContract.View2 view;

    //这里就用一个带参的构造方法来获取view类
    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the view passed to the constructor. A null view is only rejected later by the view
     * factory's null check.
     */
    @DaggerProvides
    @ActivityScope
    LoginContract.View2 getView(){
        return view;
    }
    @DaggerProvides
    @ActivityScope
    LoginContract.Model providePresenter(LoginModel model){
        return model;
    }

}
