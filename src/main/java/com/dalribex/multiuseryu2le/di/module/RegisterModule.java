package com.dalribex.multiuseryu2le.di.module;

import app.contract.UserContract;
import com.dalribex.multiuseryu2le.mvp.model.RegisterModel;

@r2.h_2
public class RegisterModule {
    /**
     * Set only by the constructor. A null passes silently here and fails only in
     * RegisterViewFactory.
     */
    private UserContract.View2 view;

    public RegisterModule(UserContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    UserContract.View2 provideRegisterView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    UserContract.Model provideRegisterPresenter(RegisterModel model) {
        return model;
    }
}
