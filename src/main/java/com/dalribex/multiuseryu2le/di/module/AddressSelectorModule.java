package com.dalribex.multiuseryu2le.di.module;

import app.contract.CitySelectorContract;
import com.dalribex.multiuseryu2le.mvp.model.AddressSelectorModel;

@r2.h_2
public class AddressSelectorModule {
    /**
     * Set only by the constructor. provideAddressSelectorView returns it unchanged, so a null
     * surfaces only when the view is requested.
     */
    private CitySelectorContract.View2 view;

    public AddressSelectorModule(CitySelectorContract.View2 view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    CitySelectorContract.View2 provideAddressSelectorView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    CitySelectorContract.Model provideAddressSelectorPresenter(AddressSelectorModel model) {
        return model;
    }
}
