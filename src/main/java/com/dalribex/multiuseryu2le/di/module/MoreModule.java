package com.dalribex.multiuseryu2le.di.module;

import app.contract.AlibabaConfigContract;
import com.dalribex.multiuseryu2le.mvp.model.MoreModel;

@r2.h_2
public class MoreModule {
    /**
     * Set only by the constructor. provideMoreView hands it back as is, so a null surfaces only
     * where the view is requested.
     */
    private AlibabaConfigContract.AlibabaConfigView view;

    public MoreModule(AlibabaConfigContract.AlibabaConfigView view) {
        this.view = view;
    }

    @r2.i_2
    @x1.a_2
    AlibabaConfigContract.AlibabaConfigView provideMoreView() {
        return this.view;
    }

    @r2.i_2
    @x1.a_2
    AlibabaConfigContract.AlibabaConfigModel provideMorePresenter(MoreModel model) {
        return model;
    }
}
