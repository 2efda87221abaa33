/*
 * Holds the UserContract.View2 given to its constructor and provides it, with RegisterModel as the
 * UserContract.Model. RegisterViewFactory and RegisterPresenterFactory call these two methods.
 */
package com.dalribex.multiuseryu2le.di.module;

import app.contract.UserContract;
import com.dalribex.multiuseryu2le.mvp.model.RegisterModel;

@dagger.Module
public class RegisterModule {
    private UserContract.View2 view;

    public RegisterModule(UserContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    UserContract.View2 provideRegisterView() {
        return this.view;
    }

    @dagger.Provides
    @com.jess.arms.di.scope.ActivityScope
    UserContract.Model provideRegisterPresenter(RegisterModel model) {
        return model;
    }
}
